// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.model;

public enum AdType {
    Banner, Inters, Video
}
