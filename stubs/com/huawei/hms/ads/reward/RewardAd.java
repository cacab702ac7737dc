// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

/** Loads answer on the main looper. A shown ad opens, rewards one coin and closes. */
public class RewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded = false;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener rewardAdLoadListener) {
        this.handler.post(() -> {
            this.loaded = this.adId.matches("[A-Za-z0-9]+");
            if (this.loaded) {
                rewardAdLoadListener.onRewardedLoaded();
            } else {
                rewardAdLoadListener.onRewardAdFailedToLoad(2);
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show(Activity activity, RewardAdStatusListener rewardAdStatusListener) {
        this.loaded = false;
        this.handler.post(rewardAdStatusListener::onRewardAdOpened);
        this.handler.post(() -> rewardAdStatusListener.onRewarded(new Reward("coin", 1)));
        this.handler.post(rewardAdStatusListener::onRewardAdClosed);
    }
}
