/*
 * Finds HistoryListActivity's tab layout, pager and top bar by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as the
 * root; the other accepts any root view. findRequiredViewAsType fails at bind time if a view is
 * missing or has another type.
 */
package com.brisanor.cloud_memory.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  @UiThread
  public HistoryListActivity_ViewBinding(HistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mVp'", ViewPager.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVp = null;
    target.mTopBar = null;
  }
}
