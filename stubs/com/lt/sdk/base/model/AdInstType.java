// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.model;

/** The handler kinds, each with the AdType that it serves (none for the float banner). */
public enum AdInstType {
    Inters(AdType.Inters), Video(AdType.Video), Banner(AdType.Banner), NativeBanner(AdType.Banner),
    NativeInters(AdType.Inters), FloatBanner(null);

    private final AdType adType;

    AdInstType(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return this.adType;
    }
}
