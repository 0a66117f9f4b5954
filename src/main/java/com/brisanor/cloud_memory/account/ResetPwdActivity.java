/*
 * Resets the login password. It posts the phone, SMS code and new password typed twice to the
 * reset endpoint, then shows a toast and finishes on success. The code link sends the phone with
 * smsCodeType 2 to the SMS endpoint, and only success starts the same 60-second countdown that
 * disables the link. Clicks from the bound views pass through an RxView subscription throttled to
 * one per second before the id picks the action. The timer is built lazily, reused, and cancelled
 * in onDestroy.
 */
package com.brisanor.cloud_memory.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.base.BaseActivity;
import com.brisanor.cloud_memory.data.network.Api;
import com.brisanor.cloud_memory.data.network.DataBack;
import com.brisanor.cloud_memory.data.network.NetData;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetSmsCode;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Null until the first successful SMS request; created in sendSms and cancelled and cleared in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    /**
     * Returns false; initTopBar adds its own back arrow, which calls onBackPressed.
     */
    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void init(Bundle extras) {

    }

    @Override
    protected void initViews() {
        initTopBar();
    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        topBar.setTitle("重置登录密码");
        topBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> ResetPwdActivity.this.onBackPressed());
    }

    @Override
    protected void initData() {

    }

    /**
     * The binding class forwards clicks from tv_get_code and bt_ensure here; any other id does
     * nothing.
     */
    @OnClick({R.id.tv_get_code, R.id.bt_ensure})
    void onClick(View view) {
        // throttleFirst lets the first click through and drops any others for one second, so taps
        // at 0 ms and 400 ms run the action once.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(ignored -> {
            switch (view.getId()) {
                case R.id.bt_ensure:
                    ensure();
                    break;
                case R.id.tv_get_code:
                    getSmsCode();
                    break;
            }
        });
        // The subscription above takes over the view's clicks; this tap goes through it too.
        view.performClick();
    }

    /**
     * 确定修改
     */
    private void ensure() {
        // Fields are trimmed before checking, so input made only of spaces counts as empty.
        String phone = etAccount.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etNewPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        // Checks stop at the first failure in field order, so only one message shows.
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }

        // The same key names as registration; the phone goes under mobileNo, unlike the SMS
        // request, which uses mobilePhone.
        Map<String, Object> map = new HashMap<>();
        map.put("code", smsCode);
        map.put("pwd", pwd);
        map.put("mobileNo", phone);//手机号
        map.put("pwdAgain", pwdAgain);

        NetData.post(this, Api.RESET_PWD, map, new DataBack() {
            @Override
            public void onSuccess(String msg) {
                // Finishing on success returns to the previous screen after the toast.
                ToastUtils.showShort("修改成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * 发送验证码
     */
    private void getSmsCode() {
        String phone = etAccount.getText().toString().trim();
        // Only emptiness is checked before sending; the number's format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        map.put("smsCodeType", 2);// 1：注册 2：重置登录密码
        // The countdown starts only from onSuccess, so a failed request leaves the link usable.
        NetData.post(this, Api.SMS_CODE, map, new DataBack() {
            @Override
            public void onSuccess(String msg) {
                sendSms();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void sendSms() {
        ToastUtils.showShort("已发送验证码");
        // Built once and reused; because the link stays disabled until onFinish, each later
        // start() begins a new full count.
        if (countDownTimer == null) {
            // 60,000 ms with 1,000 ms ticks gives roughly 60 label updates before onFinish.
            countDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetSmsCode.setEnabled(false);//不可用
                    //每隔countDownInterval毫秒会回调一次onTick()方法
                    // Integer division truncates: with 59,400 ms left the label shows "59秒".
                    tvGetSmsCode.setText(MessageFormat.format("{0}秒", String.valueOf(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {

                    // Re-enabling the link allows another code request after the minute ends.
                    tvGetSmsCode.setEnabled(true);//可用//重新获得验证码
                    tvGetSmsCode.setText("获取验证码");
                }
            };
        }
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching the views after destruction; nulling the field lets a later
        // sendSms build a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
