/*
 * Shows a Huawei native ad as a full-screen interstitial overlay on the main activity. Unlike the
 * banner, no view exists after doInit. Each successful load calls canvasView, which removes the
 * previous overlay, inflates a fresh layout, adds it hidden to the activity and binds the ad's
 * assets into it. doShow and doHide then toggle that overlay's visibility and report through
 * onShow and onHide. A close from the SDK reports onClose and hides, while the close view only
 * hides.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.pub.SDKPlatform;

public class NativeIntersAd extends HuaweiAdHandle {
    /**
     * Current overlay; null until the first successful load and replaced on every later one.
     */
    private ViewGroup view;
    /**
     * Ad bound by the latest canvasView call; it is set just before that call runs.
     */
    private NativeAd nativeIntersAd;

    @Override
    protected void doInit() {
        super.doInit();

        // Only the inherited show spacing is set here, because the layout is built anew on each
        // load.
        this.recordShowTimeSpace = 500;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        // Without preload or load-with-show, success is reported and no request is made.
        if (!this.isPreload && !this.loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        Log.d("NativeIntersAd doLoad");
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A null ad is a failed load; otherwise it is stored here and in the inherited
                // huaweiNativeAd and bound into a new overlay before success is reported.
                if (null == nativeAd) {
                    onLoad(false, "nativeAd is null");
                    return;
                }
                nativeIntersAd = nativeAd;
                huaweiNativeAd = nativeAd;
                canvasView();
                onLoad(true, null);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onLoad(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onClose();
                hide();
            }
        });

        // Unlike the banner, video here starts with sound.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setAutoPlayNetwork(0).setStartMuted(false).build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(adConfiguration).build();
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);
    }

    @Override
    protected void doShow() {
        super.doShow();

        // Before the first successful load the view is null, so a show at that point is reported
        // as failed.
        if (null != this.view) {
            this.view.setVisibility(View.VISIBLE);
            this.onShow(true, null);
        } else {
            this.onShow(false, "view is null");
        }
    }

    @Override
    protected void doHide() {
        super.doHide();

        if (null != this.view) {
            this.view.setVisibility(View.GONE);
        }

        // onHide is reported whether or not an overlay exists.
        this.onHide();
    }

    /**
     * Resolves an id by name and searches only inside the given overlay, so views from other
     * layouts in the window are never matched.
     */
    private View findId(ViewGroup view, Context context, String id) {
        return view.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
    }

    private void canvasView() {
        // Removes the previous overlay from its parent, so repeated loads leave a single overlay
        // in the content view.
        if (null != this.view && this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }

        Activity context = SDKPlatform.getInstance().getMainActivity();

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        LayoutInflater inflater = LayoutInflater.from(context);
        this.view = (ViewGroup) inflater.inflate(context.getResources().getIdentifier("huawei_native_inters", "layout", context.getPackageName()), null);
        // A clickable overlay consumes touches, so they do not reach the views underneath; an
        // alpha of 0.95 lets the screen behind show through faintly.
        this.view.setClickable(true);
        this.view.setAlpha(0.95f);
        // Added hidden; doShow makes it visible.
        context.addContentView(this.view, mLayoutParams);
        this.view.setVisibility(View.GONE);

        // The layout must hold a NativeView named native_inters_layout and a MediaView named
        // native_inters_big_img, or these casts fail at run time.
        NativeView mContainerView = (NativeView) findId(this.view, context, "native_inters_layout");
        mContainerView.setTitleView(findId(this.view, context, "native_inters_title"));
        mContainerView.setMediaView((MediaView) findId(this.view, context, "native_inters_big_img"));
        mContainerView.setAdSourceView(findId(this.view, context, "native_inters_desc"));
        // The call-to-action button is optional and is registered only when the layout has one.
        if (findId(this.view, context, "native_inters_click_btn") != null) {
            mContainerView.setCallToActionView(findId(this.view, context, "native_inters_click_btn"));
        }

        // 为媒体内容绑定视图。
        if (null != this.nativeIntersAd.getMediaContent()) {
            mContainerView.getMediaView().setMediaContent(this.nativeIntersAd.getMediaContent());
        }

        // 绑定文字内容。
        if (null != this.nativeIntersAd.getTitle()) {
            ((TextView) mContainerView.getTitleView()).setText(this.nativeIntersAd.getTitle());
        }

        // 绑定广告提示语，必须为TextView类型的View。
        if (null != this.nativeIntersAd.getAdSource()) {
            ((TextView) mContainerView.getAdSourceView()).setText(this.nativeIntersAd.getAdSource());
        }
        // Title and source views must be TextViews for the casts above; the source view becomes
        // INVISIBLE, keeping its space, when the ad has no source.
        mContainerView.getAdSourceView()
                .setVisibility(null != this.nativeIntersAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        // 将广告添加到NativeView对象中。
        mContainerView.setNativeAd(this.nativeIntersAd);

        // Video lifecycle events are only logged.
        VideoOperator videoOperator = this.nativeIntersAd.getVideoOperator();
        if (null != videoOperator && videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.d("NativeIntersAd onVideoStart");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("NativeIntersAd onVideoStart");
                }

                @Override
                public void onVideoEnd() {
                    Log.d("NativeIntersAd onVideoEnd");
                }
            });
        }

        // The close view is looked up across the whole window after the old overlay was removed;
        // it must exist, and a tap only hides the overlay without reporting onClose.
        View native_inters_close = context.findViewById(context.getResources().getIdentifier("native_inters_close_vm", "id", context.getPackageName()));
        native_inters_close.setOnClickListener(v -> {
            this.hide();
        });

        // Optional animated button background; when present it must be an AnimationDrawable.
        ImageView native_inters_btn_bg = (ImageView) findId(this.view, context, "native_inters_btn_bg");
        if (native_inters_btn_bg != null) {
            ((AnimationDrawable) native_inters_btn_bg.getBackground()).start();
        }
    }
}
