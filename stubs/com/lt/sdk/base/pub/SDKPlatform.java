// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.pub;

import android.app.Activity;

public class SDKPlatform {
    private static final SDKPlatform instance = new SDKPlatform();

    private Activity mainActivity;

    public static SDKPlatform getInstance() {
        return SDKPlatform.instance;
    }

    public Activity getMainActivity() {
        return this.mainActivity;
    }

    public void setMainActivity(Activity activity) {
        this.mainActivity = activity;
    }
}
