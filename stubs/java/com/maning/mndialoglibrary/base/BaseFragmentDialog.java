// Stand-in for MNDialog's BaseFragmentDialog: a support DialogFragment whose subclass gives the
// content view, a setup hook, the window animation style and the background dim amount.
package com.maning.mndialoglibrary.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.*;

public abstract class BaseFragmentDialog extends DialogFragment {
    protected abstract View initView(LayoutInflater inflater);
    public abstract void initDialog();
    protected abstract int initAnimations();
    public abstract float initBackgroundAlpha();

    @Override
    public Dialog onCreateDialog(Bundle state) {
        Dialog d = super.onCreateDialog(state);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return initView(inflater); }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state); // sets the content view on the dialog
        if (getDialog() == null) return;
        Window w = getDialog().getWindow();
        if (w != null) {
            if (initAnimations() != 0) w.setWindowAnimations(initAnimations());
            w.setDimAmount(initBackgroundAlpha());
        }
        initDialog();
    }
}
