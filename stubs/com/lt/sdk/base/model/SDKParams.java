// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.model;

import java.util.Map;

public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return this.params.containsKey(key);
    }

    public String getString(String key) {
        return this.params.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(this.getString(key).trim());
    }

    public int getInt(String key) {
        return Integer.parseInt(this.getString(key).trim());
    }
}
