/*
 * Configures and starts the Huawei ad SDK for the app and supplies the ad handler for each ad
 * instance type. onAppCreate copies settings from the server SDK params into fields. init then
 * starts the SDK once through initAdSDK and, on success, schedules a single attempt to show the
 * bottom float banner 15 seconds later. If that attempt finds the float banner flag off,
 * showFloatBannerFail is set, so the next interstitial show retries the banner and clears the
 * flag. The splash ids, splash orientation, preload switch and refresh time are only stored here
 * and handed out through getters.
 */
package com.lt.sdk.ad.huawei;

import android.os.Handler;

import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.lt.sdk.ad.huawei.ad.BannerAd;
import com.lt.sdk.ad.huawei.ad.FloatBannerAd;
import com.lt.sdk.ad.huawei.ad.IntersAd;
import com.lt.sdk.ad.huawei.ad.NativeBannerAd;
import com.lt.sdk.ad.huawei.ad.NativeIntersAd;
import com.lt.sdk.ad.huawei.ad.VideoAd;
import com.lt.sdk.base.app.ApplicationHolder;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.model.SDKParams;
import com.lt.sdk.base.plugin.ad.AdCtrl;
import com.lt.sdk.base.plugin.ad.AdHandler;
import com.lt.sdk.base.server.ServerManager;

import java.util.ArrayList;
import java.util.List;

public class HuaweiAdCtrl extends AdCtrl {

    /**
     * Shared controller, created on the first getInstance call and returned on every later one.
     */
    private static HuaweiAdCtrl instance;

    private boolean testMode = false;//是否是测试模式
    private String[] splashIdList;//开屏广告

    public static HuaweiAdCtrl getInstance() {
        if (HuaweiAdCtrl.instance == null) {
            HuaweiAdCtrl.instance = new HuaweiAdCtrl();
        }

        return HuaweiAdCtrl.instance;
    }

    /**
     * Callbacks waiting for SDK start; nothing removes them, so every registered callback stays
     * for the life of the controller.
     */
    private final List<AdSDKInitListener> adSdkInitListeners = new ArrayList<>();//广告SDK初始化监听
    /**
     * Set before the SDK init call, so a second initAdSDK call never starts the SDK again.
     */
    private boolean isInit = false;//广告SDK是否初始化
    /**
     * Set to true straight after HwAds.init returns, so later callers are answered at once.
     */
    private boolean initSDKSuccess = false;//广告SDK初始化成功失败

    private String splashOrientation = "portrait";//开屏竖版

    private boolean adPreload = false;

    private int floatBannerRefreshTime = 30;

    /**
     * Set when the delayed float banner attempt finds the float banner flag off; the next
     * interstitial show retries and clears it.
     */
    private boolean showFloatBannerFail = false;// 当显示悬浮banner失败的时候

    /**
     * Every key has a default: test mode off, portrait splash, empty id strings, refresh time 30
     * and preload off. This must run before init, because init reads testMode and
     * floatBannerIdList.
     */
    public void onAppCreate() {
        SDKParams sdkParams = ServerManager.getInstance().getSDKParams();

        this.testMode = sdkParams.contains("HUAWEI_TEST") ? sdkParams.getBoolean("HUAWEI_TEST") : false;
        this.splashOrientation = sdkParams.contains("HUAWEI_SPLASH_ORIENTATION") ? sdkParams.getString("HUAWEI_SPLASH_ORIENTATION") : "portrait";

        String splashIds = sdkParams.contains("HUAWEI_SPLASH_IDS") ? sdkParams.getString("HUAWEI_SPLASH_IDS") : "";
        // Each id string goes through splitAndConfuseIds; the banner, inters, video and native id
        // arrays below are inherited from AdCtrl rather than declared here.
        this.splashIdList = this.splitAndConfuseIds(splashIds);

        String bannerIds = sdkParams.contains("HUAWEI_BANNER_IDS") ? sdkParams.getString("HUAWEI_BANNER_IDS") : "";
        this.bannerIdList = this.splitAndConfuseIds(bannerIds);

        String intersIds = sdkParams.contains("HUAWEI_INTERS_IDS") ? sdkParams.getString("HUAWEI_INTERS_IDS") : "";
        this.intersIdList = this.splitAndConfuseIds(intersIds);

        String videoIds = sdkParams.contains("HUAWEI_VIDEO_IDS") ? sdkParams.getString("HUAWEI_VIDEO_IDS") : "";
        this.videoIdList = this.splitAndConfuseIds(videoIds);

        String nativeIntersIds = sdkParams.contains("HUAWEI_NATIVE_INTERS_IDS") ? sdkParams.getString("HUAWEI_NATIVE_INTERS_IDS") : "";
        this.nativeIntersIdList = this.splitAndConfuseIds(nativeIntersIds);

        String nativeBannerIds = sdkParams.contains("HUAWEI_NATIVE_BANNER_IDS") ? sdkParams.getString("HUAWEI_NATIVE_BANNER_IDS") : "";
        this.nativeBannerIdList = this.splitAndConfuseIds(nativeBannerIds);

        String floatBannerIds = sdkParams.contains("HUAWEI_FLOAT_BANNER_IDS") ? sdkParams.getString("HUAWEI_FLOAT_BANNER_IDS") : "";
        this.floatBannerIdList = this.splitAndConfuseIds(floatBannerIds);

        this.floatBannerRefreshTime = sdkParams.contains("HUAWEI_FLOAT_BANNER_REFRESH_TIME") ? sdkParams.getInt("HUAWEI_FLOAT_BANNER_REFRESH_TIME") : 30;

        this.adPreload = sdkParams.contains("HUAWEI_AD_PRELOAD") ? sdkParams.getBoolean("HUAWEI_AD_PRELOAD") : false;

    }

    @Override
    public void init() {
        // On the first call this callback runs before initAdSDK returns, because initAdSDK reports
        // success right after starting the SDK.
        this.initAdSDK(flag -> {
            if (flag) {
                this.onInitSuccess();

                // 初始化成功使用悬浮banner
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // 当配置有打开才能池子banner
                    if (AdControl.getInstance().getEnableFloatBanner() && this.floatBannerIdList != null && this.floatBannerIdList.length > 0) {
                        // 当没关闭 悬浮banner就显示
                        if (this.getFloatBannerFlag()) {
                            this.showFloatBanner();
                        } else {
                            // Records the skipped banner so show or showInters can try it again
                            // later.
                            this.showFloatBannerFail = true;
                        }
                    } else {
                        Log.d("底部悬浮banner广告开关未打开 或广告id为空");
                    }
                }, 15000);
            }
        });
    }

    public void initAdSDK(AdSDKInitListener adSdkInitListener) {
        // On later calls, a listener is answered at once if the SDK started, or queued otherwise;
        // the list is never empty here because the first call adds its own listener.
        if (this.isInit) {
            if (this.adSdkInitListeners.size() > 0) {
                if (this.initSDKSuccess) {
                    adSdkInitListener.onInitResult(true);
                } else {
                    this.adSdkInitListeners.add(adSdkInitListener);
                }
            }

            return;
        }

        this.adSdkInitListeners.add(adSdkInitListener);
        this.isInit = true;

        // Starts the HMS ads SDK with the application from ApplicationHolder; in test mode HiAd
        // logging is also turned on.
        HwAds.init(ApplicationHolder.getCurrApplication());
        if (this.testMode) {
            HiAd.getInstance(ApplicationHolder.getCurrApplication()).initLog(true, 3);
        }

        this.initSDKSuccess = true;

        // Notifies every registered listener, including the one just added, and each one receives
        // true.
        for (AdSDKInitListener l : this.adSdkInitListeners) {
            l.onInitResult(true);
        }
    }

    @Override
    protected AdHandler genAd(AdInstType adInstType) {
        // Any type not listed falls through to default and returns null, so no handler exists for
        // it.
        switch (adInstType) {
            case Inters:
                return new IntersAd();

            case Video:
                return new VideoAd();

            case Banner:
                return new BannerAd();

            case NativeBanner:
                return new NativeBannerAd();

            case NativeInters:
                return new NativeIntersAd();

            case FloatBanner:
                return new FloatBannerAd();

            default:
        }

        return null;
    }

    @Override
    public void show(AdType adType, String tag) {
        // The base class performs the show first; only after that does an interstitial request
        // retry the float banner.
        super.show(adType, tag);

        if (adType == AdType.Inters) {
            // 当显示悬浮banner失败的时候再一次显示
            if (this.showFloatBannerFail && this.getFloatBannerFlag()) {
                this.showFloatBanner();
                this.showFloatBannerFail = false;
            }
        }
    }

    @Override
    public void showInters() {
        // The same float banner retry as in show, for the direct interstitial entry point.
        super.showInters();

        // 当显示悬浮banner失败的时候再一次显示
        if (this.showFloatBannerFail && this.getFloatBannerFlag()) {
            this.showFloatBanner();
            this.showFloatBannerFail = false;
        }
    }

    public int getFloatBannerRefreshTime() {
        return this.floatBannerRefreshTime;
    }

    public String[] getSplashIdList() {
        return this.splashIdList;
    }

    public String getSplashOrientation() {
        return this.splashOrientation;
    }

    public boolean isAdPreload() {
        return this.adPreload;
    }

    /**
     * Callback for SDK start; in this code it is only ever called with true.
     */
    public interface AdSDKInitListener {
        void onInitResult(boolean flag);
    }
}
