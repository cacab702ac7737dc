/*
 * Checks the native banner and native interstitial handlers by finding their views in the main
 * activity by resource name, clicking them and counting log lines. The NativeAdLoader stub titles
 * each ad "Ad " plus its id, so the expected titles follow from the ids given to Host.start. Only
 * native ids are given, so show(Banner) and show(Inters) are expected to be served by the native
 * handlers.
 */
package com.lt.sdk.ad.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.MediaView;
import com.lt.sdk.base.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * Thanks to the type parameter, each caller assigns the view to the type it expects; a wrong
     * type throws ClassCastException at that assignment.
     */
    private static <T extends View> T find(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    @Test
    public void nativeBannerShowsTheAdReportsAClickAndCloses() {
        Activity activity = Host.start(Map.of("HUAWEI_NATIVE_BANNER_IDS", "nb1"));
        HuaweiAdCtrl.getInstance().show(AdType.Banner, "test");
        Host.run(1);
        TextView title = find(activity, "native_banner_title");
        assertEquals("Ad nb1", title.getText().toString());
        assertTrue(title.isShown());
        // A non-null media content shows that the handler passed the ad's content to the
        // MediaView.
        assertNotNull(((MediaView) find(activity, "native_banner_img")).getMediaContent());
        // The NativeView stub sends a click on the call-to-action view to the ad's onAdClicked,
        // which is expected to be logged once as onClick.
        find(activity, "native_banner_btn").performClick();
        assertEquals(1, Host.logged("NativeBanner onClick"));
        // The close view is expected to hide the banner and report onClose once.
        find(activity, "native_banner_close").performClick();
        assertFalse(title.isShown());
        assertEquals(1, Host.logged("NativeBanner onClose"));
    }

    @Test
    public void nativeBannerWithABadIdStaysHidden() {
        Activity activity = Host.start(Map.of("HUAWEI_NATIVE_BANNER_IDS", "bad-id"));
        HuaweiAdCtrl.getInstance().show(AdType.Banner, "test");
        Host.run(1);
        assertFalse(find(activity, "native_banner_title").isShown());
        // bad-id has a hyphen, so the stub loader fails with code 2 and the title is never shown.
        assertEquals(1, Host.logged("NativeBanner onLoad false, onAdFailed, code:2"));
    }

    @Test
    public void nativeIntersKeepsOneOverlayAndItsCloseHidesIt() {
        Activity activity = Host.start(Map.of("HUAWEI_NATIVE_INTERS_IDS", "ni1"));
        HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
        ctrl.show(AdType.Inters, "test");
        Host.run(1);
        ctrl.show(AdType.Inters, "test");
        Host.run(1);
        assertEquals(2, Host.logged("NativeInters onShow true"));
        // A single child after two shows means the overlay is reused, not stacked.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        TextView title = find(activity, "native_inters_title");
        assertEquals("Ad ni1", title.getText().toString());
        assertTrue(title.isShown());
        // The close view hides the overlay, so its title is no longer shown.
        find(activity, "native_inters_close_vm").performClick();
        assertFalse(title.isShown());
    }
}
