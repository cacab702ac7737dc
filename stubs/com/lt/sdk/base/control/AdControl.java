// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.control;

import com.lt.sdk.base.model.SDKParams;
import com.lt.sdk.base.server.ServerManager;

public class AdControl {
    private static final AdControl instance = new AdControl();

    public static AdControl getInstance() {
        return AdControl.instance;
    }

    /** The platform's float-banner switch: SDK param ENABLE_FLOAT_BANNER, off by default. */
    public boolean getEnableFloatBanner() {
        SDKParams sdkParams = ServerManager.getInstance().getSDKParams();
        return sdkParams.contains("ENABLE_FLOAT_BANNER") && sdkParams.getBoolean("ENABLE_FLOAT_BANNER");
    }
}
