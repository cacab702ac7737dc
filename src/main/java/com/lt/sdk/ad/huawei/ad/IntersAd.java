/*
 * Serves interstitial ads for the SDK's ad handler. Each doLoad builds an InterstitialAd for the
 * given id and sends its load, open, click and close events to the handler's onLoad, onShow,
 * onClick and onClose. doShow only asks a loaded ad to show, so a successful show arrives later
 * through the listener, while a missing or unloaded ad fails at once.
 */
package com.lt.sdk.ad.huawei.ad;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * Interstitial. Each load makes a new InterstitialAd; the show is reported when the ad opens.
 */
public class IntersAd extends HuaweiAdHandle {
    /**
     * Null until the first doLoad, and replaced on each later one.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void doInit() {
        super.doInit();

        this.recordShowTimeSpace = 500;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        // A new object each load drops the previous ad along with its listener.
        this.interstitialAd = new InterstitialAd(SDKPlatform.getInstance().getMainActivity());
        this.interstitialAd.setAdId(adId);
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onLoad(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                onShow(true, null);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onClose();
            }
        });
        this.interstitialAd.loadAd(new AdParam.Builder().build());
    }

    @Override
    protected void doShow() {
        super.doShow();

        // isLoaded turns away a show made before the load has answered; in the test stub a show
        // also clears the loaded flag, so the same ad cannot be shown twice.
        if (null != this.interstitialAd && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show(SDKPlatform.getInstance().getMainActivity());
        } else {
            // The failure is reported at once, unlike a success, which waits for onAdOpened.
            this.onShow(false, "interstitialAd not loaded");
        }
    }
}
