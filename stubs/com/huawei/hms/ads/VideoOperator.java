// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads;

public interface VideoOperator {
    boolean hasVideo();

    void setVideoLifecycleListener(VideoLifecycleListener listener);

    abstract class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
