// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a single-layout RecyclerView adapter with
// item / child click listeners and a simple load-more trigger (fired, posted, when the last row is bound).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener mClickListener;
    OnItemChildClickListener mChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnabled, mLoading, mLoadEnd;

    public BaseQuickAdapter(int layoutResId) { mLayoutResId = layoutResId; }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        // This stub always creates a plain BaseViewHolder cast to K, where the library builds the
        // K subclass by reflection.
        K h = (K) new BaseViewHolder(v);
        h.mAdapter = this;
        v.setOnClickListener(x -> {
            int pos = h.getAdapterPosition();
            if (mClickListener != null && pos != RecyclerView.NO_POSITION) mClickListener.onItemClick(this, x, pos);
        });
        return h;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (position == mData.size() - 1 && mLoadMoreEnabled && mLoadMoreListener != null && !mLoading && !mLoadEnd) {
            mLoading = true;
            RequestLoadMoreListener l = mLoadMoreListener;
            (mRecyclerView != null ? mRecyclerView : holder.itemView).post(l::onLoadMoreRequested);
        }
    }

    @Override
    public int getItemCount() { return mData.size(); }

    public List<T> getData() { return mData; }

    public void setNewData(List<T> data) {
        // This stub copies the given list, where the library keeps the caller's list as its data.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mLoading = mLoadEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        if (data == null || data.isEmpty()) return;
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener l) { mClickListener = l; }

    public void setOnItemChildClickListener(OnItemChildClickListener l) { mChildClickListener = l; }

    public void setEnableLoadMore(boolean enable) { mLoadMoreEnabled = enable; }

    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView recyclerView) {
        mLoadMoreListener = l;
        mRecyclerView = recyclerView;
        mLoadMoreEnabled = true;
    }

    /** The pending page arrived; the next bind of the last row may ask again. */
    public void loadMoreComplete() { mLoading = false; }

    /** The pending page failed; the next bind of the last row asks again. */
    public void loadMoreFail() { mLoading = false; }

    /** No more pages: never asks again until setNewData. */
    public void loadMoreEnd() { mLoading = false; mLoadEnd = true; }
}
