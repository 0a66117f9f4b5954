/*
 * Hosts two pages in a ViewPager, BrowseHistoryFragment and TutorialListFragment, under a tab
 * strip whose titles come from mTitles. Two listeners keep the tab strip and the pager in step:
 * selecting a tab moves the pager, and a page change selects the tab. The top bar has a back arrow
 * and a right text button that opens UseGuideActivity.
 */
package com.brisanor.cloud_memory.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.UseGuideActivity;
import com.brisanor.cloud_memory.base.BaseActivity;
import com.brisanor.cloud_memory.base.TabEntity;

import java.util.ArrayList;

public class HistoryListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener {
    @BindView(R.id.commonTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Tab titles in page order. Their order must match the fragment list built in initViews,
     * because a tab index is used directly as a pager position.
     */
    private String[] mTitles = {"浏览记录", "识别样例"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.mvp)
    ViewPager mVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        initTopBar();

        initTab();
        // setTabData needs the entities that initTab has just filled in, so these two calls must
        // stay in this order.
        mTabLayout.setTabData(mTabEntities);

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(BrowseHistoryFragment.newInstance());
        list.add(TutorialListFragment.newInstance());
        // The list order fixes the pager positions: 0 is BrowseHistoryFragment and 1 is
        // TutorialListFragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        mVp.setAdapter(adapter);
        mVp.addOnPageChangeListener(this);
        mTabLayout.setOnTabSelectListener(this);
    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle("历史记录");
        mTopBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(v -> onBackPressed());

        Button button = mTopBar.addRightTextButton("使用指南", QMUIViewHelper.generateViewId());
        button.setTextSize(12);
        button.setTextColor(Color.parseColor("#333333"));
        button.setOnClickListener(v -> startActivity(new Intent(HistoryListActivity.this, UseGuideActivity.class)));
    }

    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the user swipes between pages.
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // Moves the pager when a tab is tapped; together with onPageSelected, this keeps tabs and
        // pages matched in both directions.
        mVp.setCurrentItem(position);
    }
}
