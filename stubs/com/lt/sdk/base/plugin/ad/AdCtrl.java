// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.plugin.ad;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Base of an ad channel's controller: one handler per ad kind that has ids. */
public abstract class AdCtrl {
    protected String[] bannerIdList;
    protected String[] intersIdList;
    protected String[] videoIdList;
    protected String[] nativeBannerIdList;
    protected String[] nativeIntersIdList;
    protected String[] floatBannerIdList;

    private final Map<AdInstType, AdHandler> adHandlers = new EnumMap<>(AdInstType.class);
    private boolean floatBannerFlag = true;// the game's float-banner switch

    /** Splits on commas, drops blanks and shuffles the order. */
    protected String[] splitAndConfuseIds(String ids) {
        List<String> idList = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                idList.add(id.trim());
            }
        }
        Collections.shuffle(idList);
        return idList.toArray(new String[0]);
    }

    public abstract void init();

    protected abstract AdHandler genAd(AdInstType adInstType);

    protected void onInitSuccess() {
        String[][] idLists = {this.intersIdList, this.videoIdList, this.bannerIdList,
                this.nativeBannerIdList, this.nativeIntersIdList, this.floatBannerIdList};
        for (AdInstType adInstType : AdInstType.values()) {
            String[] ids = idLists[adInstType.ordinal()];
            AdHandler adHandler = null != ids && ids.length > 0 ? this.genAd(adInstType) : null;
            if (null != adHandler) {
                this.adHandlers.put(adInstType, adHandler);
                adHandler.init(adInstType, ids);
            }
        }
    }

    public AdHandler getAdHandler(AdType adType) {
        for (AdHandler adHandler : this.adHandlers.values()) {
            if (adHandler.getAdInstType().getAdType() == adType) {
                return adHandler;
            }
        }
        return null;
    }

    public void show(AdType adType, String tag) {
        AdHandler adHandler = this.getAdHandler(adType);
        if (null != adHandler) {
            adHandler.show(tag);
        } else {
            Log.d("no " + adType + " ad to show, tag:" + tag);
        }
    }

    public void showInters() {
        this.show(AdType.Inters, "showInters");
    }

    public boolean getFloatBannerFlag() {
        return this.floatBannerFlag;
    }

    public void setFloatBannerFlag(boolean floatBannerFlag) {
        this.floatBannerFlag = floatBannerFlag;
    }

    public void showFloatBanner() {
        AdHandler adHandler = this.adHandlers.get(AdInstType.FloatBanner);
        if (null != adHandler) {
            adHandler.show("floatBanner");
        } else {
            Log.d("no FloatBanner ad to show");
        }
    }
}
