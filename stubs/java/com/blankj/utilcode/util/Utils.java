// Stand-in for blankj utilcode Utils: holds the Application the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application a) { app = a; }

    public static Application getApp() {
        if (app == null) throw new IllegalStateException("Utils.init(Application) was not called");
        return app;
    }
}
