// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.plugin.ad;

import android.os.SystemClock;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;

/**
 * Base of an ad handler. With isPreload it loads at start and again when a shown ad closes or
 * hides; without, a show loads first. A failed load moves on to the next id.
 */
public abstract class AdHandler {
    protected long recordShowTimeSpace = 0;// ms between shows
    protected boolean isPreload = false;
    protected boolean loadWithShow = false;// the running load was asked for by a show

    private AdInstType adInstType;
    private String[] adIds;
    private int adIdIndex = 0;
    private boolean loading = false;
    private boolean loaded = false;
    private long lastShowTime = 0;

    public void init(AdInstType adInstType, String[] adIds) {
        this.adInstType = adInstType;
        this.adIds = adIds;
        this.doInit();
        if (this.isPreload) {
            this.load();
        }
    }

    public AdInstType getAdInstType() {
        return this.adInstType;
    }

    public void show(String tag) {
        if (this.lastShowTime > 0 && SystemClock.uptimeMillis() - this.lastShowTime < this.recordShowTimeSpace) {
            Log.d(this.adInstType + " show dropped, too soon after the last, tag:" + tag);
            return;
        }

        Log.d(this.adInstType + " show, tag:" + tag);
        if (this.loaded) {
            this.loaded = false;
            this.doShow();
        } else {
            this.loadWithShow = true;
            if (!this.loading) {
                this.load();
            }
        }
    }

    public void hide() {
        this.doHide();
    }

    private void load() {
        this.loading = true;
        this.doLoad(this.adIds[this.adIdIndex]);
    }

    private void preloadNext() {
        if (this.isPreload && !this.loading && !this.loaded) {
            this.load();
        }
    }

    protected void doInit() {
    }

    protected void doLoad(String adId) {
        Log.d(this.adInstType + " load " + adId);
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    protected void onLoad(boolean success, String msg) {
        Log.d(this.adInstType + " onLoad " + success + (null != msg ? ", " + msg : ""));
        this.loading = false;
        this.loaded = success;
        if (!success) {
            this.adIdIndex = (this.adIdIndex + 1) % this.adIds.length;
        }
        if (this.loadWithShow) {
            this.loadWithShow = false;
            if (success) {
                this.loaded = false;
                this.doShow();
            }
        }
    }

    protected void onShow(boolean success, String msg) {
        Log.d(this.adInstType + " onShow " + success + (null != msg ? ", " + msg : ""));
        if (success) {
            this.lastShowTime = SystemClock.uptimeMillis();
        }
    }

    protected void onHide() {
        Log.d(this.adInstType + " onHide");
        this.preloadNext();
    }

    protected void onClick() {
        Log.d(this.adInstType + " onClick");
    }

    protected void onClose() {
        Log.d(this.adInstType + " onClose");
        this.preloadNext();
    }

    protected void onReward(String name, int amount) {
        Log.d(this.adInstType + " onReward " + name + " x" + amount);
    }
}
