// Stand-in for QMUI Android's QMUIStatusBarHelper: switches the status bar to dark icons (API 23+).
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class QMUIStatusBarHelper {
    private QMUIStatusBarHelper() {}

    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 23) return false;
        View d = activity.getWindow().getDecorView();
        d.setSystemUiVisibility(d.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
