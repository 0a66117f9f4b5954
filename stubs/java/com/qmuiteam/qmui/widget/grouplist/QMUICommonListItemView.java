// Stand-in for QMUI Android's QMUICommonListItemView: a row with title, detail text and an accessory (">" or a CheckBox switch).
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUICommonListItemView extends LinearLayout {
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_SWITCH = 2;

    private final TextView mTitle, mDetail;
    private final FrameLayout mAccessory;
    private CheckBox mSwitch;

    public QMUICommonListItemView(Context c) { this(c, null); }

    public QMUICommonListItemView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (56 * d));
        setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        setBackgroundColor(Color.WHITE);
        mTitle = new TextView(c);
        mTitle.setTextSize(16);
        mTitle.setTextColor(0xFF333333);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(c);
        mDetail.setTextSize(14);
        mDetail.setTextColor(0xFF999999);
        addView(mDetail, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mAccessory = new FrameLayout(c);
        mAccessory.setPadding((int) (8 * d), 0, 0, 0);
        addView(mAccessory, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) { mTitle.setText(text); }

    public CharSequence getText() { return mTitle.getText(); }

    public void setDetailText(CharSequence text) { mDetail.setText(text); }

    public CheckBox getSwitch() {
        if (mSwitch == null) mSwitch = new CheckBox(getContext());
        return mSwitch;
    }

    public void setAccessoryType(int type) {
        mAccessory.removeAllViews();
        // Any type other than chevron or switch leaves the accessory empty here, and the chevron
        // is a ">" character where QMUI draws an arrow image.
        if (type == ACCESSORY_TYPE_CHEVRON) {
            TextView t = new TextView(getContext());
            t.setText(">");
            t.setTextColor(0xFFBBBBBB);
            mAccessory.addView(t);
        } else if (type == ACCESSORY_TYPE_SWITCH) {
            mAccessory.addView(getSwitch());
        }
    }
}
