package com.lt.sdk.ad.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lt.sdk.base.app.ApplicationHolder;
import com.lt.sdk.base.model.SDKParams;
import com.lt.sdk.base.pub.SDKPlatform;
import com.lt.sdk.base.server.ServerManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Plays the host app under Robolectric: hands the platform its parts, then starts the channel as the platform does. */
public class Host {
    public static Activity start(Map<String, String> params) {
        try {// a new process: no channel yet
            Field instance = HuaweiAdCtrl.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApplicationHolder.setCurrApplication(activity.getApplication());
        SDKPlatform.getInstance().setMainActivity(activity);
        ServerManager.getInstance().setSDKParams(new SDKParams(params));
        HuaweiAdCtrl.getInstance().onAppCreate();
        HuaweiAdCtrl.getInstance().init();
        return activity;
    }

    public static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many platform or SDK log lines contain this text. */
    public static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }
}
