// Stand-in for blankj utilcode DeviceUtils: Android ID and device model.
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getModel() { return Build.MODEL == null ? "" : Build.MODEL.trim(); }
}
