// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
