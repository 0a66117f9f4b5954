// Stand-in for QMUI Android's QMUIViewHelper: view id generation.
package com.qmuiteam.qmui.util;

import android.view.View;

public final class QMUIViewHelper {
    private QMUIViewHelper() {}

    public static int generateViewId() { return View.generateViewId(); }
}
