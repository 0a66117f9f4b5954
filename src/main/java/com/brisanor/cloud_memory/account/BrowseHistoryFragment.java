/*
 * Shows the user's browse records as a paged list with pull-to-refresh and endless scrolling,
 * eight records per request, and opens a full-screen view for a tapped item. initView wires the
 * pull listener and the adapter. onActivityCreated asks for the first page, and scrolling near the
 * end calls onLoadMoreRequested. Both paths go through getData and share curPage: a refresh resets
 * it to 1, and each successful page that is not the last moves it forward.
 */
package com.brisanor.cloud_memory.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.brisanor.cloud_memory.FullScreenActivity;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.base.BaseFragment;
import com.brisanor.cloud_memory.data.bean.BrowseBean;
import com.brisanor.cloud_memory.data.network.Api;
import com.brisanor.cloud_memory.data.network.DataBack;
import com.brisanor.cloud_memory.data.network.NetData;
import com.brisanor.cloud_memory.data.response.BaseListRes;

import java.util.HashMap;
import java.util.Map;

public class BrowseHistoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;

    private BrowseListAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    QMUIPullRefreshLayout refreshLayout;

    /**
     * Next page to request, counted from 1. Any refresh resets it, and it advances only after a
     * successful page that is not the last, so a failed load-more asks for the same page again.
     */
    private int curPage = 1;
    /**
     * Set when a pull gesture starts a refresh. It gates finishRefresh, so the first load, which
     * onActivityCreated starts rather than a pull, does not try to close a refresh indicator.
     */
    private boolean isRefreshing = false;

    @Override
    protected int getLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView(View view) {
        refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                isRefreshing = true;
                getData(true);
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BrowseListAdapter(R.layout.item_history);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEnableLoadMore(true);
        // Passing mRv lets the adapter watch scrolling and call onLoadMoreRequested when the end
        // of the list comes near.
        mAdapter.setOnLoadMoreListener(this, mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is loaded as a refresh, so it starts at page 1 and replaces whatever the
        // adapter holds.
        getData(true);

    }

    public static Fragment newInstance() {
        return new BrowseHistoryFragment();
    }

    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }

    /**
     * Requests one page of browse records: a refresh restarts at page 1 and replaces the list, and
     * a load-more appends the page at curPage. Example: pages 1 and 2 both succeed and neither is
     * last, so curPage is now 3 and the next scroll sends currentPage 3 with limit 8.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            curPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", curPage);
        map.put("isPaging", true);
        map.put("limit", 8);
        NetData.post(this, Api.QUERY_BROWSE_RECORD, map, new DataBack() {
            @Override
            public void onSuccess(String data) {
                // Only a refresh started by a pull has a visible indicator to close.
                if (isRefresh && isRefreshing) {
                    refreshLayout.finishRefresh();
                }
                BaseListRes<BrowseBean> res = GsonUtils.fromJson(data, new TypeToken<BaseListRes<BrowseBean>>() {
                }.getType());

                if (isRefresh) {
                    mAdapter.setNewData(res.getList());
                } else {
                    mAdapter.addData(res.getList());
                }
                // loadMoreEnd stops further load-more calls; otherwise the counter moves forward
                // for the next request.
                if (res.isLastPage()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                    curPage++;
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
                if (isRefresh && isRefreshing) {
                    refreshLayout.finishRefresh();
                }
                // A failed refresh leaves the current rows in place, while a failed load-more puts
                // the adapter's footer into its failed state so the user can retry.
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, FullScreenActivity.class);
        // The position indexes the adapter's current data, so the extra carries the id of the row
        // that was actually tapped.
        intent.putExtra("targetId", mAdapter.getData().get(position).getEasyarOnlySaid());
        startActivity(intent);
    }
}
