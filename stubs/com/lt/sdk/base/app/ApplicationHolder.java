// Stand-in for the game SDK platform that loads this plug-in; served by no registry.
package com.lt.sdk.base.app;

import android.app.Application;

public class ApplicationHolder {
    private static Application currApplication;

    public static Application getCurrApplication() {
        return ApplicationHolder.currApplication;
    }

    public static void setCurrApplication(Application application) {
        ApplicationHolder.currApplication = application;
    }
}
