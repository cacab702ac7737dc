/*
 * Serves rewarded video ads for the SDK's ad handler. Each doLoad builds a RewardAd for the given
 * id and reports its load result through onLoad. doShow shows it only when loaded and passes a
 * status listener whose open, reward and close events become onShow, onReward and onClose. The
 * reward listener is given at show time, so each show has its own.
 */
package com.lt.sdk.ad.huawei.ad;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * Rewarded video. Each load makes a new RewardAd; the reward is handed to the host.
 */
public class VideoAd extends HuaweiAdHandle {
    /**
     * Null until the first doLoad, and replaced on each later one.
     */
    private RewardAd rewardAd;

    @Override
    protected void doInit() {
        super.doInit();

        this.recordShowTimeSpace = 500;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        // Here the ad id goes to the constructor, not to a setter.
        this.rewardAd = new RewardAd(SDKPlatform.getInstance().getMainActivity(), adId);
        this.rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                super.onRewardedLoaded();
                onLoad(true, null);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                super.onRewardAdFailedToLoad(errorCode);
                onLoad(false, "onRewardAdFailedToLoad, code:" + errorCode);
            }
        });
    }

    @Override
    protected void doShow() {
        super.doShow();

        // A missing or unloaded ad fails the show at once and no status listener is passed.
        if (null == this.rewardAd || !this.rewardAd.isLoaded()) {
            this.onShow(false, "rewardAd not loaded");
            return;
        }

        this.rewardAd.show(SDKPlatform.getInstance().getMainActivity(), new RewardAdStatusListener() {
            @Override
            public void onRewardAdOpened() {
                super.onRewardAdOpened();
                onShow(true, null);
            }

            @Override
            public void onRewarded(Reward reward) {
                super.onRewarded(reward);
                // The reward's name and amount are passed on as they are; the test stub gives coin
                // and 1.
                onReward(reward.getName(), reward.getAmount());
            }

            @Override
            public void onRewardAdClosed() {
                super.onRewardAdClosed();
                onClose();
            }
        });
    }
}
