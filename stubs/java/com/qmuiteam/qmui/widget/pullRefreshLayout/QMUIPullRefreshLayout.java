// Stand-in for QMUI Android's QMUIPullRefreshLayout, built on the support SwipeRefreshLayout: a pull calls OnPullListener.onRefresh.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class QMUIPullRefreshLayout extends SwipeRefreshLayout {
    public interface OnPullListener {
        void onMoveTarget(int offset);
        void onMoveRefreshView(int offset);
        void onRefresh();
    }

    public QMUIPullRefreshLayout(Context c) { super(c); }

    public QMUIPullRefreshLayout(Context c, AttributeSet a) { super(c, a); }

    public void setOnPullListener(OnPullListener l) {
        // Only onRefresh is wired here, while QMUI also calls onMoveTarget and onMoveRefreshView
        // as the pull moves.
        setOnRefreshListener(l == null ? null : l::onRefresh);
    }

    public void finishRefresh() { setRefreshing(false); }
}
