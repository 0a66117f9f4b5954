// Stand-in for QMUI Android's QMUIDialog: a framework AlertDialog; MessageDialogBuilder maps actions to its buttons
// (1 action: positive; 2+: negative, positive, neutral). Like the original, a button tap does not dismiss by itself.
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AlertDialog {
    private final List<CharSequence> mTexts = new ArrayList<>();
    private final List<QMUIDialogAction.ActionListener> mListeners = new ArrayList<>();

    public QMUIDialog(Context c, int themeResId) { super(c, themeResId); }

    private int which(int i) {
        if (mTexts.size() == 1) return BUTTON_POSITIVE;
        // With three actions, the framework AlertDialog shows them as third, first, second from
        // the left, while QMUI keeps the order they were added in.
        return i == 0 ? BUTTON_NEGATIVE : i == 1 ? BUTTON_POSITIVE : BUTTON_NEUTRAL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Actions past the third get no button here, while QMUI lays out every added action.
        for (int i = 0; i < mTexts.size() && i < 3; i++) {
            final int idx = i;
            Button b = getButton(which(i));
            if (b != null) b.setOnClickListener(v -> {
                QMUIDialogAction.ActionListener l = mListeners.get(idx);
                if (l != null) l.onClick(this, idx);
            });
        }
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private CharSequence mMessage;
        private final List<CharSequence> mTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> mListeners = new ArrayList<>();

        public MessageDialogBuilder(Context c) { mContext = c; }

        public MessageDialogBuilder setMessage(CharSequence message) { mMessage = message; return this; }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener l) {
            mTexts.add(text);
            mListeners.add(l);
            return this;
        }

        /** iconRes and prop only style the button in the original; ignored here. */
        public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener l) {
            return addAction(text, l);
        }

        public QMUIDialog create(int styleResId) {
            QMUIDialog d = new QMUIDialog(mContext, styleResId);
            d.setMessage(mMessage);
            d.mTexts.addAll(mTexts);
            d.mListeners.addAll(mListeners);
            for (int i = 0; i < mTexts.size() && i < 3; i++)
                d.setButton(d.which(i), mTexts.get(i), (DialogInterface.OnClickListener) null);
            return d;
        }
    }
}
