package com.brisanor.cloud_memory.account;

import android.support.v4.app.Fragment;
import android.view.View;

import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.base.BaseFragment;

/**
 * Recognition samples: the code has no data for them, so it shows a placeholder.
 */
public class TutorialListFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new TutorialListFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tutorial_list;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
