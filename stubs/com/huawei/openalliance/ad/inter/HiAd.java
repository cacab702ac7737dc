// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

public class HiAd {
    private static final HiAd instance = new HiAd();

    public static HiAd getInstance(Context context) {
        return HiAd.instance;
    }

    public void initLog(boolean enable, int level) {
        Log.d("HiAd", "initLog " + enable + ", level " + level);
    }
}
