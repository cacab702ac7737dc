// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        public Builder setAutoPlayNetwork(int autoPlayNetwork) {
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
