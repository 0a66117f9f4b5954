// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: cached child-view lookup and child-click registration.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    /** Set by BaseQuickAdapter when it creates the holder. */
    BaseQuickAdapter<?, ?> mAdapter;

    public BaseViewHolder(View view) { super(view); }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = mViews.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            if (v != null) mViews.put(viewId, v);
        }
        return (V) v;
    }

    /** A tap on this child goes to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int viewId) {
        View v = getView(viewId);
        if (v != null) {
            v.setClickable(true);
            v.setOnClickListener(x -> {
                int pos = getAdapterPosition();
                if (mAdapter != null && mAdapter.mChildClickListener != null && pos != RecyclerView.NO_POSITION)
                    mAdapter.mChildClickListener.onItemChildClick(mAdapter, x, pos);
            });
        }
        return this;
    }
}
