/*
 * Shows a guide screen with no content of its own; its top bar carries the title and a back arrow.
 */
package com.brisanor.cloud_memory;

import android.os.Bundle;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.base.BaseActivity;

/**
 * The user guide: the code has no data for it, so it shows a placeholder.
 */
public class UseGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle extras) {
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("使用指南");
        // The arrow does nothing until this listener sends it to onBackPressed, which closes the
        // screen.
        topBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
    }
}
