// Stand-in for blankj utilcode AppUtils: the app's version name from the PackageManager.
package com.blankj.utilcode.util;

import android.app.Application;

public final class AppUtils {
    public static String getAppVersionName() {
        try {
            Application a = Utils.getApp();
            String v = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
            return v == null ? "" : v;
        } catch (Exception e) { return ""; }
    }
}
