package com.lt.sdk.ad.huawei.ad;

import com.lt.sdk.ad.huawei.HuaweiAdCtrl;

/**
 * Float banner: the banner, loading again every getFloatBannerRefreshTime() seconds.
 */
public class FloatBannerAd extends BannerAd {

    @Override
    protected void doInit() {
        super.doInit();

        this.bannerView.setBannerRefresh(HuaweiAdCtrl.getInstance().getFloatBannerRefreshTime());
    }
}
