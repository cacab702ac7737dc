// Stand-in for Huawei's ads SDK, an ad service served by no registry here.
package com.huawei.hms.ads.nativead;

public interface MediaContent {
}
