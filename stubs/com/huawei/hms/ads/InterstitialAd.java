// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads answer on the main looper. A shown ad opens and then closes. */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener adListener = new AdListener();
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        this.handler.post(() -> {
            this.loaded = this.adId.matches("[A-Za-z0-9]+");
            if (this.loaded) {
                this.adListener.onAdLoaded();
            } else {
                this.adListener.onAdFailed(2);
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show(Activity activity) {
        this.loaded = false;
        this.handler.post(this.adListener::onAdOpened);
        this.handler.post(this.adListener::onAdClosed);
    }
}
