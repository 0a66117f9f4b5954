// Stand-in for FlycoTabLayout's CommonTabLayout: a row of equal-width text tabs; the current one is bold and dark.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private int mCurrent;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context c) { this(c, null); }

    public CommonTabLayout(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        removeAllViews();
        // A null list just leaves the row empty here, while FlycoTabLayout throws
        // IllegalStateException for a null or empty list; tab icons are never shown in this stub.
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            final int pos = i;
            TextView t = new TextView(getContext());
            t.setText(tabs.get(i).getTabTitle());
            t.setGravity(Gravity.CENTER);
            t.setTextSize(15);
            t.setOnClickListener(v -> {
                if (pos == mCurrent) {
                    if (mListener != null) mListener.onTabReselect(pos);
                } else {
                    setCurrentTab(pos);
                    if (mListener != null) mListener.onTabSelect(pos);
                }
            });
            addView(t, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(mCurrent < getChildCount() ? mCurrent : 0);
    }

    /** Marks the tab selected without calling the listener. */
    public void setCurrentTab(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            boolean sel = i == position;
            t.setSelected(sel);
            t.setTextColor(sel ? 0xFF333333 : 0xFF999999);
            t.setTypeface(null, sel ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener l) { mListener = l; }
}
