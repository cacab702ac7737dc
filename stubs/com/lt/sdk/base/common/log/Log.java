// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.common.log;

public class Log {
    public static final String TAG = "LTSDK";

    public static void d(String msg) {
        android.util.Log.d(Log.TAG, msg);
    }
}
