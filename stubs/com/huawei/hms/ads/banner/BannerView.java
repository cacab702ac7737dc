// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

/** A load answers on the main looper; with a refresh time it loads again after each load. */
public class BannerView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = () -> this.loadAd(new AdParam.Builder().build());
    private String adId;
    private AdListener adListener = new AdListener();
    private long bannerRefresh = 0;

    public BannerView(Context context) {
        super(context);
        this.setBackgroundColor(0xFFFFE082);
        this.setTextColor(0xFF212121);
        this.setOnClickListener(v -> {
            if (this.length() > 0) {
                this.adListener.onAdClicked();
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.setHeight((int) (bannerAdSize.getHeight() * this.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setBannerRefresh(long bannerRefresh) {
        this.bannerRefresh = bannerRefresh;
    }

    public void loadAd(AdParam adParam) {
        this.handler.removeCallbacks(this.refresh);
        this.handler.post(() -> {
            // In this stub a load succeeds only for an id made of letters and digits, and the ad
            // is just that text; the real BannerView requests its ad from Huawei's service.
            if (this.adId.matches("[A-Za-z0-9]+")) {
                this.setText("Ad " + this.adId);
                this.adListener.onAdLoaded();
            } else {
                this.adListener.onAdFailed(2);
            }
            if (this.bannerRefresh > 0) {
                this.handler.postDelayed(this.refresh, this.bannerRefresh * 1000);
            }
        });
    }
}
