// Stand-in for QMUI Android's QMUIGroupListView: a vertical list of QMUICommonListItemView rows added in sections.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QMUIGroupListView extends LinearLayout {
    public QMUIGroupListView(Context c) { this(c, null); }

    public QMUIGroupListView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
    }

    public QMUICommonListItemView createItemView(CharSequence title) {
        QMUICommonListItemView v = new QMUICommonListItemView(getContext());
        v.setText(title);
        return v;
    }

    public static Section newSection(Context c) { return new Section(c); }

    public static class Section {
        private final Context mContext;
        private final List<QMUICommonListItemView> mItems = new ArrayList<>();

        Section(Context c) { mContext = c; }

        /** A null listener leaves the row not clickable. */
        public Section addItemView(QMUICommonListItemView item, View.OnClickListener l) {
            item.setOnClickListener(l);
            item.setClickable(l != null);
            if (l != null) {
                TypedValue tv = new TypedValue();
                if (mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true))
                    item.setBackgroundResource(tv.resourceId);
            }
            mItems.add(item);
            return this;
        }

        public void addTo(QMUIGroupListView group) {
            float d = mContext.getResources().getDisplayMetrics().density;
            // A blank 12dp strip stands in for the section header here, where QMUI adds its own
            // section header view.
            group.addView(new View(mContext), LayoutParams.MATCH_PARENT, (int) (12 * d));
            for (QMUICommonListItemView v : mItems) {
                if (v.getParent() != null) ((android.view.ViewGroup) v.getParent()).removeView(v);
                group.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
