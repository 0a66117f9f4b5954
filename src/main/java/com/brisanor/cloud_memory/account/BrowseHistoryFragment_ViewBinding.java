/*
 * Connects BrowseHistoryFragment's list and refresh-layout fields to views found under a given
 * root view, and clears them again on unbind. The constructor must run before those fields are
 * used, and each binding can be unbound only once.
 */
package com.brisanor.cloud_memory.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.brisanor.cloud_memory.R;

public class BrowseHistoryFragment_ViewBinding implements Unbinder {
  private BrowseHistoryFragment target;

  @UiThread
  public BrowseHistoryFragment_ViewBinding(BrowseHistoryFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.refreshLayout = null;
  }
}
