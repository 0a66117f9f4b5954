// Stand-in for QMUI Android's QMUITopBarLayout: a 48dp bar with a centred title, left image buttons and right text buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBarLayout extends RelativeLayout {
    private TextView mTitle;
    private int mLastLeft = 0, mLastRight = 0;

    public QMUITopBarLayout(Context c) { this(c, null); }

    public QMUITopBarLayout(Context c, AttributeSet a) {
        super(c, a);
    }

    /** The bar is always 48dp high, whatever its layout height says. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY));
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }

    public TextView setTitle(String title) {
        if (mTitle == null) {
            mTitle = new TextView(getContext());
            mTitle.setTextSize(17);
            mTitle.setTextColor(Color.BLACK);
            mTitle.setSingleLine(true);
            mTitle.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitle, lp);
        }
        mTitle.setText(title);
        return mTitle;
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton b = new ImageButton(getContext());
        b.setId(viewId);
        b.setImageResource(drawableResId);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setPadding(dp(12), 0, dp(12), 0);
        mLastLeft = place(b, true, mLastLeft, dp(48));
        return b;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button b = new Button(getContext());
        b.setId(viewId);
        b.setText(text);
        b.setAllCaps(false);
        b.setMinWidth(0);
        b.setMinimumWidth(0);
        b.setBackgroundColor(Color.TRANSPARENT);
        mLastRight = place(b, false, mLastRight, LayoutParams.WRAP_CONTENT);
        return b;
    }

    /** Adds v at the left or right edge, next to the previously added button on that side. */
    private int place(View v, boolean left, int prevId, int width) {
        LayoutParams lp = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        if (prevId != 0) lp.addRule(left ? RIGHT_OF : LEFT_OF, prevId);
        else lp.addRule(left ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(v, lp);
        return v.getId();
    }
}
