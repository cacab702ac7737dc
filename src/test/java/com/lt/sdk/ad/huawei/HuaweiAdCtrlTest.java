/*
 * Checks HuaweiAdCtrl end to end under Robolectric. Each test starts a fresh channel with
 * Host.start and a map of params, moves the main looper on with Host.run so that the stub SDK's
 * posted answers fire, and counts matching log lines with Host.logged. The stubs load only ids
 * made of letters and digits, so ids with a hyphen such as bad-1 drive the failure paths. The
 * assertions rest on the log text of the platform and of the handlers.
 */
package com.lt.sdk.ad.huawei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.sdk.base.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HuaweiAdCtrlTest {
    @Test
    public void onAppCreateReadsTheParams() {
        // From "s1, s2,," only s1 and s2 are expected, so the spaces are trimmed and the empty
        // entries dropped.
        Host.start(Map.of("HUAWEI_SPLASH_IDS", "s1, s2,,", "HUAWEI_SPLASH_ORIENTATION", "landscape",
                "HUAWEI_FLOAT_BANNER_REFRESH_TIME", "45", "HUAWEI_AD_PRELOAD", "true"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        String[] splashIds = ctrl.getSplashIdList();
        // The test does not fix the order of the ids, so they are sorted before the comparison.
        Arrays.sort(splashIds);
        assertArrayEquals(new String[]{"s1", "s2"}, splashIds);
        assertEquals("landscape", ctrl.getSplashOrientation());
        assertEquals(45, ctrl.getFloatBannerRefreshTime());
        assertTrue(ctrl.isAdPreload());
    }

    @Test
    public void emptyParamsGiveTheDefaultsAndNoAds() {
        // An empty map is expected to give portrait, 30 s and no preload, and a show with no ids
        // is logged rather than thrown.
        Host.start(Map.of());
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        assertEquals(0, ctrl.getSplashIdList().length);
        assertEquals("portrait", ctrl.getSplashOrientation());
        assertEquals(30, ctrl.getFloatBannerRefreshTime());
        assertFalse(ctrl.isAdPreload());
        assertEquals(0, Host.logged("initLog"));
        ctrl.show(AdType.Banner, "test");
        assertEquals(1, Host.logged("no Banner ad to show"));
    }

    @Test
    public void initStartsTheSdkOnceAndBuildsAHandlerPerTypeWithIds() {
        Host.start(Map.of("HUAWEI_TEST", "true", "HUAWEI_VIDEO_IDS", "v1"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        // A one-element array lets the lambda write the flag that the callback passes.
        boolean[] answer = {false};
        ctrl.initAdSDK(flag -> answer[0] = flag);
        assertTrue(answer[0]);
        // The HwAds stub logs "init" plus the package name, so a count of one means initAdSDK
        // after start does not start the SDK again.
        assertEquals(1, Host.logged("init com.lt.sdk.ad.huawei"));
        assertEquals(1, Host.logged("initLog true"));
        // Handlers are made only for types that have ids: Video has v1, so it gets one, while
        // Inters has none and gets null.
        assertNotNull(ctrl.getAdHandler(AdType.Video));
        assertNull(ctrl.getAdHandler(AdType.Inters));
    }

    @Test
    public void floatBannerShowsFifteenSecondsAfterInitAndLoadsAgainEveryRefreshTime() {
        Host.start(Map.of("ENABLE_FLOAT_BANNER", "true", "HUAWEI_FLOAT_BANNER_IDS", "f1", "HUAWEI_FLOAT_BANNER_REFRESH_TIME", "5"));
        // Traced: nothing has shown at 14 s and the show comes at 15 s. The stub BannerView loads
        // again 5 s after each load, so at 20 s two loads are counted.
        Host.run(14);
        assertEquals(0, Host.logged("FloatBanner show"));
        Host.run(1);
        assertEquals(1, Host.logged("FloatBanner onShow true"));
        Host.run(5);
        assertEquals(2, Host.logged("FloatBanner onLoad true"));
    }

    @Test
    public void floatBannerStaysOffWhenThePlatformSwitchIsOff() {
        Host.start(Map.of("HUAWEI_FLOAT_BANNER_IDS", "f1"));
        Host.run(15);
        // ENABLE_FLOAT_BANNER is absent, so the platform's log line for the switch being off is
        // expected once and no show follows.
        assertEquals(1, Host.logged("底部悬浮banner广告开关未打开"));
        assertEquals(0, Host.logged("FloatBanner show"));
    }

    @Test
    public void floatBannerOffAtStartComesOnceWithTheNextInterstitial() {
        Host.start(Map.of("ENABLE_FLOAT_BANNER", "true", "HUAWEI_FLOAT_BANNER_IDS", "f1", "HUAWEI_INTERS_IDS", "i1"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        // With the flag off when the 15 s pass, nothing shows. Once it is back on, two
        // interstitial shows bring exactly one float banner show.
        ctrl.setFloatBannerFlag(false);
        Host.run(15);
        assertEquals(0, Host.logged("FloatBanner show"));
        ctrl.setFloatBannerFlag(true);
        ctrl.show(AdType.Inters, "test");
        Host.run(1);
        ctrl.showInters();
        Host.run(1);
        assertEquals(2, Host.logged("Inters onShow true"));
        assertEquals(1, Host.logged("FloatBanner onShow true"));
    }

    @Test
    public void interstitialLoadsOnShowOpensClosesAndDropsAShowTooSoon() {
        Host.start(Map.of("HUAWEI_INTERS_IDS", "i1"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        Host.run(1);
        // Without preload nothing is loaded before the first show.
        assertEquals(0, Host.logged("Inters load"));
        ctrl.show(AdType.Inters, "test");
        // run(0) fires the tasks already posted without moving the clock, so the showInters just
        // after comes too soon and is logged as dropped. One second later it succeeds, and because
        // the stub interstitial opens and then closes, two shows and two closes are counted.
        Host.run(0);
        ctrl.showInters();
        assertEquals(1, Host.logged("Inters show dropped"));
        Host.run(1);
        ctrl.showInters();
        Host.run(1);
        assertEquals(2, Host.logged("Inters onShow true"));
        assertEquals(2, Host.logged("Inters onClose"));
    }

    @Test
    public void videoRewardReachesTheHost() {
        Host.start(Map.of("HUAWEI_VIDEO_IDS", "v1"));
        HuaweiAdCtrl.getInstance().show(AdType.Video, "test");
        Host.run(1);
        assertEquals(1, Host.logged("Video onShow true"));
        // The stub RewardAd gives one coin, which is expected to reach the log as "coin x1".
        assertEquals(1, Host.logged("Video onReward coin x1"));
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() {
        Activity activity = Host.start(Map.of("HUAWEI_BANNER_IDS", "b1"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        ctrl.show(AdType.Banner, "test");
        Host.run(1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // In the stubs the banner is a TextView that shows "Ad " plus its id, and it is the first
        // child of the content view.
        TextView banner = (TextView) content.getChildAt(0);
        assertEquals("Ad b1", banner.getText().toString());
        assertTrue(banner.isShown());
        // The bottom gravity comes from the layout params that BannerAd.doInit uses.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        ctrl.getAdHandler(AdType.Banner).hide();
        assertEquals(View.GONE, banner.getVisibility());
    }


    @Test
    public void preloadLoadsAtStartAndAgainAfterTheAdCloses() {
        Host.start(Map.of("HUAWEI_INTERS_IDS", "i1", "HUAWEI_AD_PRELOAD", "true"));
        Host.run(1);
        // With preload on, one load happens at start; the close after the show brings a second
        // load.
        assertEquals(1, Host.logged("Inters onLoad true"));
        HuaweiAdCtrl.getInstance().show(AdType.Inters, "test");
        Host.run(1);
        assertEquals(1, Host.logged("Inters onShow true"));
        assertEquals(2, Host.logged("Inters onLoad true"));
    }

    @Test
    public void failedLoadIsReportedAndTheNextLoadTakesTheNextId() {
        Host.start(Map.of("HUAWEI_VIDEO_IDS", "bad-1,bad-2"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        ctrl.show(AdType.Video, "test");
        Host.run(1);
        ctrl.show(AdType.Video, "test");
        Host.run(1);
        // Each show tries one load, and both fail with the stub's code 2. The second load takes
        // the next id, bad-2, and no show is ever reported.
        assertEquals(2, Host.logged("Video onLoad false, onRewardAdFailedToLoad, code:2"));
        assertEquals(1, Host.logged("load bad-1"));
        assertEquals(1, Host.logged("load bad-2"));
        assertEquals(0, Host.logged("Video onShow"));
    }
}
