/*
 * Wraps one banner view in the SDK's ad handler life cycle: doInit builds the view, sends its
 * load, failure and click events to the handler's onLoad and onClick, docks it and hides it.
 * doLoad gives that same view an ad id and requests an ad, while doShow and doHide only switch its
 * visibility and report onShow or onHide. doLoad uses bannerView with no null check, so doInit
 * must run first.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * Banner. One BannerView is made in doInit, added at the bottom of the main activity and kept
 * hidden; each load fills it again.
 */
public class BannerAd extends HuaweiAdHandle {
    /**
     * Protected so FloatBannerAd can set the refresh time once this doInit has built the view;
     * null until then.
     */
    protected BannerView bannerView;

    @Override
    protected void doInit() {
        super.doInit();

        this.recordShowTimeSpace = 500;
        Activity context = SDKPlatform.getInstance().getMainActivity();

        this.bannerView = new BannerView(context);
        this.bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        this.bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // The error code is carried in the message; in the test stubs a bad id fails with
                // code 2.
                onLoad(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onClick();
            }
        });

        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        // The main activity must already be set on SDKPlatform, as Host.start does, since the view
        // is built on it and added to its content.
        context.addContentView(this.bannerView, mLayoutParams);
        // The view stays hidden until doShow.
        this.bannerView.setVisibility(View.GONE);
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        // The view is reused, so each load replaces the previous ad id and the content shown.
        this.bannerView.setAdId(adId);
        this.bannerView.loadAd(new AdParam.Builder().build());
    }

    @Override
    protected void doShow() {
        super.doShow();

        // Success is judged by the view alone; the result of the last load is not checked here.
        if (null != this.bannerView) {
            this.bannerView.setVisibility(View.VISIBLE);
            this.onShow(true, null);
        } else {
            this.onShow(false, "bannerView is null");
        }
    }

    @Override
    protected void doHide() {
        super.doHide();

        if (null != this.bannerView) {
            this.bannerView.setVisibility(View.GONE);
        }

        // onHide is reported even when there is no view to hide.
        this.onHide();
    }
}
