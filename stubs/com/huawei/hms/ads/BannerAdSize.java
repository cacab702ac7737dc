// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(57);

    private final int height;

    private BannerAdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }
}
