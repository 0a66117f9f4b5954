/*
 * Lists screen titles and starts the screen that is tapped. TITLES feeds the list adapter and
 * SCREENS feeds the click handler, and both are indexed by list position.
 */
package com.brisanor.cloud_memory;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brisanor.cloud_memory.account.CollectionListActivity;
import com.brisanor.cloud_memory.account.HistoryListActivity;
import com.brisanor.cloud_memory.account.RegisterActivity;
import com.brisanor.cloud_memory.account.ResetPwdActivity;
import com.brisanor.cloud_memory.account.SettingActivity;
import com.brisanor.cloud_memory.base.BaseActivity;

/**
 * The launcher: a list of the screens, each entry opening its screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * Entry i here is the title shown for SCREENS[i], so the two arrays must keep the same length
     * and order; MainActivityTest checks each pair.
     */
    private static final String[] TITLES = {"注册", "重置登录密码", "收藏", "历史记录", "设置"};
    private static final Class<?>[] SCREENS = {RegisterActivity.class, ResetPwdActivity.class,
            CollectionListActivity.class, HistoryListActivity.class, SettingActivity.class};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void init(Bundle extras) {
    }

    @Override
    protected void initViews() {
        ListView listView = findViewById(R.id.lv_screens);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        // position is the tapped row, e.g. 2 for the third title, which starts
        // CollectionListActivity.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, SCREENS[position])));
    }

    @Override
    protected void initData() {
    }
}
