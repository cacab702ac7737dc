// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.d("HwAds", "init " + context.getPackageName());
    }
}
