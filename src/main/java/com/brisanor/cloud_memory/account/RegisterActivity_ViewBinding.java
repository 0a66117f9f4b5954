/*
 * Connects RegisterActivity's annotated fields and its click handler to views under a root view.
 * The constructor looks up each required id, stores the view in the matching field, and gives the
 * four clickable views a debouncing listener that forwards to target.onClick. It keeps those four
 * views so unbind can detach their listeners. unbind clears the target's fields and listeners, and
 * a second call throws.
 */
package com.brisanor.cloud_memory.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private RegisterActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners, one for each id
     * that onClick handles.
     */
    private View view2131296806;
    private View view2131296345;
    private View view2131296824;
    private View view2131296814;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        // tv_get_code is both a field and a click source, so it is found once with
        // findRequiredView and then cast, rather than looked up a second time.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetSmsCode' and method 'onClick'");
        target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetSmsCode'", TextView.class);
        view2131296806 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first one's click
        // has been handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Makes a second unbind fail at once instead of calling methods on view fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBar = null;
        target.etAccount = null;
        target.etSmsCode = null;
        target.tvGetSmsCode = null;
        target.etPwd = null;
        target.etNewPwd = null;

        // Clearing the listeners means the views no longer hold the anonymous listeners that
        // reference the target activity.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
    }
}
