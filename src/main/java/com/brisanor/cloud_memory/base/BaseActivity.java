/*
 * Drives every screen's start-up through one fixed sequence and shows app-wide dialogs on request.
 * onCreate sets the subclass's layout and binds its views. It then calls init with the intent
 * extras, then initViews, then initData, so each step can use what the step before set up. Between
 * onResume and onPause, a receiver listens for the com.js.cloud.dialog broadcast and uses its type
 * extra to pick between a logout confirmation and a notice that the login has expired.
 */
package com.brisanor.cloud_memory.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.data.PubConstant;

/**
 * Base of the screens: sets the layout, binds the views, then calls init, initViews and initData.
 * While in front it shows the dialogs asked for by the com.js.cloud.dialog broadcast.
 */
public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;

    /**
     * The receiver is an inner class so that its dialogs can use this activity as their context.
     */
    private final BroadcastReceiver dialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            // Any type other than these two constants, including no type at all, shows nothing.
            if (PubConstant.DIALOG_TYPE_LOGOUT.equals(type)) {
                new QMUIDialog.MessageDialogBuilder(BaseActivity.this)
                        .setMessage("确定要退出登录吗？")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // Confirming logout empties the whole PubConstant.USER_INFO
                            // preferences store.
                            SPUtils.getInstance(PubConstant.USER_INFO).clear();
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
            } else if (PubConstant.DIALOG_TYPE_TO_LOGIN.equals(type)) {
                new QMUIDialog.MessageDialogBuilder(BaseActivity.this)
                        .setMessage("登录已失效，请重新登录")
                        .addAction("确定", (dialog, index) -> dialog.dismiss())
                        .create(R.style.QMUI_Dialog)
                        .show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        // init runs first so that values read from the extras, such as WebActivity's url, are
        // ready for initViews.
        init(getIntent().getExtras());
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered here and removed in onPause, so only the activity in front
        // reacts to the broadcast, and each registration is undone once.
        registerReceiver(dialogReceiver, new IntentFilter("com.js.cloud.dialog"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(dialogReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract boolean hasBackButton();

    protected abstract void init(Bundle extras);

    protected abstract void initViews();

    protected abstract void initData();
}
