// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.VideoOperator;

/** A loaded native ad; its title is made from its ad id, and it carries no video. */
public class NativeAd {
    final AdListener adListener;
    private final String title;
    private final MediaContent mediaContent = new MediaContent() {
    };

    NativeAd(String title, AdListener adListener) {
        this.title = title;
        this.adListener = adListener;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAdSource() {
        return "HUAWEI Ads";
    }

    public MediaContent getMediaContent() {
        return this.mediaContent;
    }

    public VideoOperator getVideoOperator() {
        return null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
