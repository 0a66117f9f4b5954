/*
 * Builds the settings screen as one grouped list. It holds a sound switch stored in the
 * normal-settings preferences, the disk cache size with a clear action, links to the agreement and
 * about pages, and a logout item shown only when a user token is stored. Share and logout are not
 * handled here: they send a broadcast with the action "com.js.cloud.dialog" and a type extra for a
 * receiver to act on. On API 23 and above it asks for storage, location and phone-state
 * permissions when the views are set up. Activity results are forwarded to UMShareAPI.
 */
package com.brisanor.cloud_memory.account;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.umeng.socialize.UMShareAPI;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.base.BaseActivity;
import com.brisanor.cloud_memory.base.WebActivity;
import com.brisanor.cloud_memory.data.PubConstant;
import com.brisanor.cloud_memory.data.network.Api;

import java.text.MessageFormat;

public class SettingActivity extends BaseActivity {

    /**
     * Filled by a binding class through this package-private field; the id must exist in
     * activity_setting.
     */
    @BindView(R.id.groupListView)
    QMUIGroupListView mGroupListView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasBackButton() {
        // Returns true; initTopBar also adds a back arrow that calls onBackPressed.
        return true;
    }

    @Override
    protected void init(Bundle extras) {

    }

    @Override
    protected void initViews() {

        // Runtime permission prompts exist only from API 23 (M); on older versions these
        // permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}
                    , 123);
        }

        // The sound setting reads from this store and defaults to on when nothing has been saved.
        SPUtils spUtils = SPUtils.getInstance(PubConstant.NORMAL_SETTING);
        initTopBar();
        mGroupListView.createItemView("App评分").setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mGroupListView.createItemView("分享好友").setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView itemWithSwitch = mGroupListView.createItemView("识别音效");
        itemWithSwitch.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        itemWithSwitch.getSwitch().setChecked(spUtils.getBoolean(PubConstant.OPEN_SOUND, true));
        // Each toggle is written at once, so the stored value follows the switch.
        itemWithSwitch.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> spUtils.put(PubConstant.OPEN_SOUND, isChecked));
        // Integer division rounds down: 1,572,864 bytes shows as 1M, and anything under 1 MB shows
        // as 0M.
        QMUICommonListItemView clearCacheItem = mGroupListView.createItemView("清除缓存");
        // cache size is in bytes, shown in megabytes
        clearCacheItem.setDetailText(MessageFormat.format("{0}M", CacheDiskUtils.getInstance().getCacheSize() / (1024L * 1024L)));
        clearCacheItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        QMUICommonListItemView userAgreementItem = mGroupListView.createItemView("用户协议");
        userAgreementItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView aboutUsItem = mGroupListView.createItemView("关于我们");
        aboutUsItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView logoutItem = mGroupListView.createItemView("退出登录");
        logoutItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // One listener serves every item and picks the action by comparing the item's title text,
        // so renaming a title also requires changing its branch here.
        View.OnClickListener listener = v -> {
            if (v instanceof QMUICommonListItemView) {
                CharSequence text = ((QMUICommonListItemView) v).getText();
                if ("分享好友".equals(text)) {
                    Intent intent = new Intent("com.js.cloud.dialog");
                    intent.putExtra("type", PubConstant.DIALOG_TYPE_SHARE_APP);
                    intent.putExtra(PubConstant.URL, Api.H5_SHARE_APP);
                    SettingActivity.this.sendBroadcast(intent);
                } else if ("清除缓存".equals(text)) {
                    // After clear(), the size is read again rather than set to 0, so the label
                    // shows whatever is still on disk.
                    CacheDiskUtils.getInstance().clear();
                    clearCacheItem.setDetailText(MessageFormat.format("{0}M", CacheDiskUtils.getInstance().getCacheSize() / (1024L * 1024L)));
                } else if ("用户协议".equals(text)) {
                    WebActivity.toWeb(SettingActivity.this, Api.H5_REGISTER_AGREEMENT);
                } else if ("关于我们".equals(text)) {
                    WebActivity.toWeb(SettingActivity.this, Api.H5_ABOUT_US);
                } else if ("退出登录".equals(text)) {
                    // Logout is only requested by broadcast; this class clears no stored user data
                    // itself.
                    Intent intent = new Intent("com.js.cloud.dialog");
                    intent.putExtra("type", PubConstant.DIALOG_TYPE_LOGOUT);
                    SettingActivity.this.sendBroadcast(intent);
                }
            }
        };
        // A missing or empty token selects the logged-out section.
        SPUtils userSpUtils = SPUtils.getInstance(PubConstant.USER_INFO);
        String token = userSpUtils.getString(PubConstant.USER_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // Logged-in section: it includes the logout item. The switch row gets no click
            // listener because its state is handled by the checked-change listener.
            QMUIGroupListView.newSection(this)
                    .addItemView(itemWithSwitch, null)
                    .addItemView(clearCacheItem, listener)
                    .addItemView(userAgreementItem, listener)
                    .addItemView(aboutUsItem, listener)
                    .addItemView(logoutItem, listener)
                    .addTo(mGroupListView);

        } else {
            // Logged-out section: it has no logout item. The switch row gets the listener, but its
            // title matches no branch, so a tap on the row does nothing.
            QMUIGroupListView.newSection(this)
                    .addItemView(itemWithSwitch, listener)
                    .addItemView(clearCacheItem, listener)
                    .addItemView(userAgreementItem, listener)
                    .addItemView(aboutUsItem, listener)
                    .addTo(mGroupListView);
        }
    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        topBar.setTitle("设置");
        topBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> SettingActivity.this.onBackPressed());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs these results forwarded so that share flows started from this activity
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
