/*
 * Shows a Huawei native ad as a banner laid over the main activity. doInit inflates the banner
 * layout once, adds it hidden to the activity's content and keeps references to its child views.
 * doLoad requests a native ad, and when one arrives canvasView binds its media, title and source
 * text into those same views. doShow and doHide only toggle the layout's visibility and report
 * through the base handler's onShow and onHide. Closing, whether through the SDK's onAdClosed or
 * the close button, reports onClose and then hides the banner.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class NativeBannerAd extends HuaweiAdHandle {
    /**
     * Root of the inflated banner layout; created once in doInit and reused for every loaded ad.
     */
    private View view;
    /**
     * Latest loaded ad; canvasView reads from it, so it must be set before canvasView runs.
     */
    private NativeAd nativeBannerAd;
    private Button native_banner_btn;
    private TextView native_banner_title;
    private TextView native_banner_desc;
    private MediaView native_banner_img;
    private Button native_banner_close;
    /**
     * NativeView inside the layout that registers the ad and its asset views with the SDK.
     */
    private NativeView mContainerView;

    @Override
    protected void doInit() {
        super.doInit();

        // Sets the inherited recordShowTimeSpace to 500 for this ad type.
        this.recordShowTimeSpace = 500;
        Activity context = SDKPlatform.getInstance().getMainActivity();

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        LayoutInflater inflater = LayoutInflater.from(context);
        // Layouts and ids are looked up by name at run time, so the app must ship a layout named
        // huawei_native_banner; getIdentifier returns 0 for a missing name, and inflating id 0
        // throws.
        this.view = inflater.inflate(context.getResources().getIdentifier("huawei_native_banner", "layout", context.getPackageName()), null);
        context.addContentView(this.view, mLayoutParams);

        this.mContainerView = this.view.findViewById(context.getResources().getIdentifier("native_banner_layout", "id", context.getPackageName()));
        // These lookups go through the activity and search the whole window, so they work only
        // because the layout was added to the content view on the line above.
        this.native_banner_btn = context.findViewById(context.getResources().getIdentifier("native_banner_btn", "id", context.getPackageName()));
        this.native_banner_title = context.findViewById(context.getResources().getIdentifier("native_banner_title", "id", context.getPackageName()));
        this.native_banner_desc = context.findViewById(context.getResources().getIdentifier("native_banner_desc", "id", context.getPackageName()));
        this.native_banner_img = context.findViewById(context.getResources().getIdentifier("native_banner_img", "id", context.getPackageName()));
        this.native_banner_close = context.findViewById(context.getResources().getIdentifier("native_banner_close", "id", context.getPackageName()));

        // Optional decoration; when it is present, its background must be an AnimationDrawable,
        // which is started once here.
        ImageView native_banner_streamer = context.findViewById(context.getResources().getIdentifier("native_banner_streamer", "id", context.getPackageName()));
        if (native_banner_streamer != null) {
            ((AnimationDrawable) native_banner_streamer.getBackground()).start();
        }

        // Starts hidden; doShow makes it visible.
        this.view.setVisibility(View.GONE);
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        // With neither preload nor load-with-show on, no request is made and the load is reported
        // as a success so the caller can carry on.
        if (!this.isPreload && !this.loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        Log.d("NativeBannerAd doLoad");
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A null ad counts as a failed load; otherwise the ad is stored both here and in
                // the inherited huaweiNativeAd and bound to the views before success is reported.
                if (null == nativeAd) {
                    onLoad(false, "nativeAd is null");
                    return;
                }
                nativeBannerAd = nativeAd;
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
                // The failure message carries the SDK error code, for example "onAdFailed,
                // code:3".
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
                // A close from the SDK reports onClose and then hides, the same order as the close
                // button.
                onClose();
                hide();
            }
        });

        // Video ads start muted, and the request asks for multiple images.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setAutoPlayNetwork(0).setStartMuted(true).build();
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

        // The view comes from doInit; if it is null, the show is reported as failed.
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

        // onHide is reported even when the view is null.
        this.onHide();
    }

    /**
     * Finds a child of the given group by its id name.
     */
    private View findId(ViewGroup view, Context context, String id) {
        return view.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
    }

    private void canvasView() {
        // 添加标题View。
        this.mContainerView.setMediaView(this.native_banner_img);
        this.mContainerView.setTitleView(this.native_banner_title);
        this.mContainerView.setAdSourceView(this.native_banner_desc);
        this.mContainerView.setCallToActionView(this.native_banner_btn);
        // 为媒体内容绑定视图。
        if (null != this.nativeBannerAd.getMediaContent()) {
            this.mContainerView.getMediaView().setMediaContent(this.nativeBannerAd.getMediaContent());
        }

        // 绑定文字内容。
        if (null != this.nativeBannerAd.getTitle()) {
            ((TextView) this.mContainerView.getTitleView()).setText(this.nativeBannerAd.getTitle());
        }

        // 绑定广告提示语，必须为TextView类型的View。
        if (null != this.nativeBannerAd.getAdSource()) {
            ((TextView) this.mContainerView.getAdSourceView()).setText(this.nativeBannerAd.getAdSource());
        }
        // Title and ad source views must be TextViews for the casts above; when the ad has no
        // source, its view becomes INVISIBLE, which keeps its space in the layout.
        this.mContainerView.getAdSourceView().setVisibility(
                null != this.nativeBannerAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        // 将广告添加到NativeView对象中。
        this.mContainerView.setNativeAd(this.nativeBannerAd);

        // Video lifecycle events are only logged; they never drive show or close reporting.
        VideoOperator videoOperator = this.nativeBannerAd.getVideoOperator();
        if (null != videoOperator && videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.d("NativeBannerAd onVideoStart");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("NativeBannerAd onVideoStart");
                }

                @Override
                public void onVideoEnd() {
                    Log.d("NativeBannerAd onVideoEnd");
                }
            });
        }

        // Setting the listener replaces the one from an earlier load, so repeated loads do not
        // stack handlers; a tap reports onClose and then hides.
        this.native_banner_close.setOnClickListener(v -> {
            onClose();
            hide();
        });
    }
}
