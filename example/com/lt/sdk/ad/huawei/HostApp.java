package com.lt.sdk.ad.huawei;

import com.lt.sdk.base.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The start: plays the host app under Robolectric with the SDK params of -Dparams, waits past the
 * float banner's 15 s and shows each AdType of -Dshow. The log lines print to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class HostApp {
    @Test
    public void play() throws IOException {
        ShadowLog.stream = System.out;
        Properties properties = new Properties();
        try (FileReader reader = new FileReader(System.getProperty("params", "example/params.properties"))) {
            properties.load(reader);
        }
        Map<String, String> params = new HashMap<>();
        properties.stringPropertyNames().forEach(key -> params.put(key, properties.getProperty(key)));

        Host.start(params);
        Host.run(16);
        for (String type : System.getProperty("show", "Banner,Inters,Video").split(",")) {
            HuaweiAdCtrl.getInstance().show(AdType.valueOf(type.trim()), "example");
            Host.run(1);
        }
    }
}
