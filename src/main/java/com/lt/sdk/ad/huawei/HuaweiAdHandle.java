package com.lt.sdk.ad.huawei;

import com.huawei.hms.ads.nativead.NativeAd;
import com.lt.sdk.base.plugin.ad.AdHandler;

/**
 * Base of the Huawei channel's ad handlers. Preloading follows the channel's HUAWEI_AD_PRELOAD,
 * and the native handlers keep their loaded ad in huaweiNativeAd.
 */
public abstract class HuaweiAdHandle extends AdHandler {
    protected NativeAd huaweiNativeAd;

    @Override
    protected void doInit() {
        super.doInit();

        this.isPreload = HuaweiAdCtrl.getInstance().isAdPreload();
    }
}
