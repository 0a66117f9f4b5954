// Stand-in for QMUI Android's QMUIDialogAction: the action-prop constant and the click callback used by QMUIDialog.
package com.qmuiteam.qmui.widget.dialog;

public final class QMUIDialogAction {
    /** Only a colour style in the original; ignored here. */
    public static final int ACTION_PROP_NEGATIVE = 2;

    private QMUIDialogAction() {}

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
