/*
 * Runs each fragment's view set-up in a fixed order. onCreateView inflates the layout and binds
 * the views into the fragment, then calls initView and initData. The bindings are released
 * together with the view.
 */
package com.brisanor.cloud_memory.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getLayout(), binds the views, then calls initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses; it is set before onCreateView runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to its container to the fragment manager.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released here rather than in onDestroy, because the fragment can
        // outlive its view and later get a new one.
        unbinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData();
}
