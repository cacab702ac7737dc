// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.server;

import com.lt.sdk.base.model.SDKParams;

import java.util.HashMap;

public class ServerManager {
    private static final ServerManager instance = new ServerManager();

    private SDKParams sdkParams = new SDKParams(new HashMap<>());

    public static ServerManager getInstance() {
        return ServerManager.instance;
    }

    public SDKParams getSDKParams() {
        return this.sdkParams;
    }

    public void setSDKParams(SDKParams sdkParams) {
        this.sdkParams = sdkParams;
    }
}
