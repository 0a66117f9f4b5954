/*
 * Shows the user's collected items as a paged list with pull-to-refresh, endless scrolling and
 * actions on each row. initViews builds the top bar and the list, hooks up the pull listener and
 * loads the first page. Later pages come through onLoadMoreRequested, and both paths share curPage
 * inside getData. Tapping a row opens it full screen. Tapping its collect area asks for
 * confirmation, and once the server accepts the removal, the matching row is deleted from the
 * adapter.
 */
package com.brisanor.cloud_memory.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.brisanor.cloud_memory.FullScreenActivity;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.base.BaseActivity;
import com.brisanor.cloud_memory.data.bean.CollectItemBean;
import com.brisanor.cloud_memory.data.network.Api;
import com.brisanor.cloud_memory.data.network.DataBack;
import com.brisanor.cloud_memory.data.network.NetData;
import com.brisanor.cloud_memory.data.response.BaseListRes;

import java.util.HashMap;
import java.util.Map;

public class CollectionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private CollectionListAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView mRv;

    @BindView(R.id.refreshLayout)
    QMUIPullRefreshLayout mRefreshLayout;

    /**
     * Next page to request, counted from 1. Every refresh resets it, and it advances only when a
     * page that is not the last arrives, so a failed scroll load asks for the same page again.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        initTopBar();

        initRv();

        mRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        // The first load runs as a refresh, so it resets curPage and replaces the adapter's data.
        getData(true);
    }

    private void initRv() {
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionListAdapter(R.layout.item_collect);
        mAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // near the end.
        mAdapter.setOnLoadMoreListener(this, mRv);
        // Child clicks come from the rl_collect and rl_download views that CollectionListAdapter
        // registers for each row.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    private void initTopBar() {
        topBar.setTitle("收藏");
        topBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(v -> onBackPressed());

        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Loads one page of collections, eight per request: a refresh starts from page 1 and replaces
     * the list, and a load-more appends the page at curPage. Example: page 1 arrives with
     * isLastPage false, so curPage becomes 2 and the next scroll sends currentPage 2. If that page
     * reports isLastPage true, loadMoreEnd stops further requests and curPage stays 2.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            curPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", curPage);
        map.put("isPaging", true);
        map.put("limit", 8);

        NetData.post(this, Api.QUERY_COLLECTION_LIST, map, new DataBack() {
            @Override
            public void onSuccess(String data) {
                BaseListRes<CollectItemBean> res = GsonUtils.fromJson(data, new TypeToken<BaseListRes<CollectItemBean>>() {
                }.getType());
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                    mAdapter.setNewData(res.getList());
                } else {
                    mAdapter.addData(res.getList());
                }
                if (res.isLastPage()) {
                    mAdapter.loadMoreEnd();
                } else {
                    curPage++;
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
                // On failure, a refresh only closes its indicator and keeps the old rows, while a
                // load-more marks the footer as failed so the adapter can offer a retry.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }

    /**
     * Adapter position of the last tapped child view; -1 until the first tap.
     */
    private int selPos = -1;

    /**
     * Asks the server to remove one collection by its id and, on success, drops the first adapter
     * row with that id. On failure the list is left unchanged and a toast shows the error.
     */
    private void removeCollect(String targetId) {
        Map<String, Object> map = new HashMap<>();
        map.put("easyarOnlySaid", targetId);

        NetData.post(this, Api.REMOVE_COLLECTION, map, new DataBack() {
            @Override
            public void onSuccess(String data) {
                // Rows may have moved since the tap, so the row is found by the id that was sent.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (targetId.equals(mAdapter.getData().get(i).getEasyarOnlySaid())) {
                        mAdapter.remove(i);
                        // Stops at the first match, so only one row is removed even if two rows
                        // share the id.
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * The removal request is sent only from the confirming action; the cancel action just
     * dismisses the dialog.
     */
    private void showEnsureDialog(String targetId) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定要取消关注吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        removeCollect(targetId);
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped child's id tells the collect area apart from the download area.
        int id = view.getId();
        selPos = position;
        if (id == R.id.rl_collect) {
            // The id is read at tap time and carried through the dialog, so the removal targets
            // this item even if the list changes before the user confirms.
            showEnsureDialog(mAdapter.getData().get(position).getEasyarOnlySaid());
        } else if (id == R.id.rl_download) {
            ToastUtils.showShort("下载");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        // Opens the item full screen under the "targetId" extra, the same key
        // BrowseHistoryFragment uses.
        intent.putExtra("targetId", mAdapter.getData().get(position).getEasyarOnlySaid());
        startActivity(intent);
    }
}
