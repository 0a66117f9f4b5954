/*
 * Collects a phone number, an SMS code and a password typed twice, checks that none is empty and
 * that the two passwords match, then posts them to the registration endpoint. A tap on the code
 * link posts the phone with smsCodeType 1 to the SMS endpoint. Only that request's success calls
 * sendSms, which shows a toast and runs a 60-second countdown that disables the link and shows the
 * seconds left. The one timer is built lazily, reused for later requests, and cancelled and
 * dropped in onDestroy. The other two links open the user agreement page or the privacy screen,
 * and any server failure is shown as a toast.
 */
package com.brisanor.cloud_memory.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.PrivacyActivity;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.base.BaseActivity;
import com.brisanor.cloud_memory.base.WebActivity;
import com.brisanor.cloud_memory.data.network.Api;
import com.brisanor.cloud_memory.data.network.DataBack;
import com.brisanor.cloud_memory.data.network.NetData;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    /**
     * RegisterActivity_ViewBinding writes these fields directly, so they must stay non-private,
     * and each id must exist in the layout or the lookup throws.
     */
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
     * Stays null until the first successful SMS request; sendSms creates it and onDestroy cancels
     * and clears it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Returns false; initViews adds its own back arrow to the top bar, and that arrow calls
     * onBackPressed.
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
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        topBar.setTitle("注册");
        topBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> RegisterActivity.this.onBackPressed());
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler serves all four clickable views: the binding class forwards each click here and
     * the view id picks the action. An id with no case does nothing.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_privacy_policy, R.id.tv_user_agreement, R.id.bt_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                register();
                break;
            case R.id.tv_get_code:
                getSmsCode();
                break;
            case R.id.tv_user_agreement:
                WebActivity.toWeb(this, Api.H5_REGISTER_AGREEMENT);
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getSmsCode() {
        // Only emptiness is checked; the number's format is left to the server.
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        map.put("smsCodeType", 1);//1：注册，2：重置登录密码
        // The countdown starts only in onSuccess, so a failed request leaves the link enabled for
        // another try.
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

    /**
     * 注册
     */
    private void register() {
        // Every field is trimmed before the checks, so a value of only spaces counts as empty and
        // spaces around a password are not sent.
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
        // Checks run in field order and stop at the first failure, so only one toast shows; with
        // an empty code and mismatched passwords, only the code message appears.
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }

        // The phone goes under the key mobileNo here but under mobilePhone in the SMS request.
        Map<String, Object> map = new HashMap<>();
        map.put("code", smsCode);
        map.put("pwd", pwd);
        map.put("mobileNo", phone);//手机号
        map.put("pwdAgain", pwdAgain);

        NetData.post(this, Api.REGISTER, map, new DataBack() {
            @Override
            public void onSuccess(String msg) {
                // Success shows a toast only; the activity stays open.
                ToastUtils.showShort("注册成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void sendSms() {
        ToastUtils.showShort("已发送验证码");
        // The timer is built once and reused. The link is disabled from the first tick until
        // onFinish, so each later start() runs a fresh count.
        if (countDownTimer == null) {
            // 60,000 ms in total with a tick every 1,000 ms, so the label counts down from about
            // 59 before onFinish restores it.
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

                    // Re-enabling the link here is what allows a new code to be requested once the
                    // minute is over.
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
        // Cancelling stops ticks from writing to the views after the activity is gone; nulling the
        // field means a later sendSms builds a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
