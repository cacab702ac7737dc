// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame of a native ad; once an ad is set, a click on it or on its call to action reports onAdClicked. */
public class NativeView extends FrameLayout {
    private MediaView mediaView;
    private View titleView;
    private View adSourceView;
    private View callToActionView;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public MediaView getMediaView() {
        return this.mediaView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getTitleView() {
        return this.titleView;
    }

    public void setAdSourceView(View adSourceView) {
        this.adSourceView = adSourceView;
    }

    public View getAdSourceView() {
        return this.adSourceView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        View.OnClickListener onClickListener = v -> nativeAd.adListener.onAdClicked();
        this.setOnClickListener(onClickListener);
        if (null != this.callToActionView) {
            this.callToActionView.setOnClickListener(onClickListener);
        }
    }
}
