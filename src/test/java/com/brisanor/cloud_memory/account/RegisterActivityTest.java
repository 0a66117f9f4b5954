/*
 * Drives RegisterActivity under Robolectric. Each test resets the RecordingServer, builds a fresh
 * activity, fills form fields by position, taps views and idles the main looper. It then checks
 * toasts, the JSON body recorded for an endpoint path, started intents or the alert dialog.
 * ResetPwdActivityTest and SettingActivityTest import the static helpers and constants, so
 * changing their field order or expected text changes those tests too.
 */
package com.brisanor.cloud_memory.account;

import static com.brisanor.cloud_memory.RecordingServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.data.network.Api;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * SMS is the endpoint path the code request goes to, as matched by ok, answer and sent; PHONE
     * is the number every form uses.
     */
    static final String SMS = "smsController/sendVerifyCode", PHONE = "13800000000";
    Activity a;

    @Before
    public void start() throws Exception {
        reset();
        a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    static void idle(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    static TextView v(Activity a, int id) {
        return a.findViewById(id);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle(0) runs the tasks already queued on the main looper without moving the clock, so
        // work posted by the click handler has finished before any assertion.
        idle(0);
    }

    static void toastIs(String t) throws Exception {
        await(() -> t.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void fill(Activity a, String... form) {
        // Values map to ids by position: fill(a, PHONE) sets only the account, and four values set
        // account, SMS code, password and repeated password in that order; a fifth value would run
        // past ids.
        int[] ids = {R.id.et_account, R.id.et_sms_code, R.id.et_pwd, R.id.et_new_pwd};
        for (int i = 0; i < form.length; i++) {
            v(a, ids[i]).setText(form[i]);
        }
    }

    static void formSent(String path) throws Exception {
        JSONObject s = sent(path);
        // All four fields are joined into one string so a failure shows every value.
        // registerChecksThenPosts types " abc" and "abc " but expects "abc" for both, so the
        // activity must trim passwords before posting.
        assertEquals("1234 abc " + PHONE + " abc",
                s.get("code") + " " + s.get("pwd") + " " + s.get("mobileNo") + " " + s.get("pwdAgain"));
    }

    static void codeSent(int type) throws Exception {
        JSONObject s = sent(SMS);
        // Joining phone and type gives, for example, "138000000001" for the register screen, while
        // ResetPwdActivityTest expects type 2.
        assertEquals(PHONE + type, s.get("mobilePhone") + "" + s.get("smsCodeType"));
        toastIs("已发送验证码");
    }

    @Test
    public void codeCountdown() throws Exception {
        TextView code = v(a, R.id.tv_get_code);
        ok(SMS, "null");
        fill(a, PHONE);
        tap(a, R.id.tv_get_code);
        codeSent(1);
        // One second in, the button must read 59秒 and stay disabled; 60 more seconds must run the
        // countdown out and restore both the label and the enabled state.
        idle(1);
        assertFalse(code.isEnabled());
        assertEquals("59秒", code.getText().toString());
        idle(60);
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }

    @Test
    public void codeRefusals() throws Exception {
        // The first tap, with the account still empty, must only toast; a refusal is queued after
        // that.
        tap(a, R.id.tv_get_code);
        toastIs("请输入手机号");
        // A refusal with code E1 must toast the server's message and leave the button enabled, so
        // no countdown starts.
        answer(SMS, "E1", "手机号已注册", "null");
        fill(a, PHONE);
        tap(a, R.id.tv_get_code);
        assertEquals(PHONE, sent(SMS).get("mobilePhone"));
        toastIs("手机号已注册");
        assertTrue(v(a, R.id.tv_get_code).isEnabled());
    }

    @Test
    public void registerChecksThenPosts() throws Exception {
        // Each row fixes one more field than the row before, so the expected toast advances
        // through msgs index by index. Whitespace-only values count as empty, and the last row
        // differs only in the repeated password.
        String[][] bad = {{" ", " ", " ", " "}, {PHONE, " ", " ", " "}, {PHONE, "1234", "", ""},
                {PHONE, "1234", "abc", " "}, {PHONE, "1234", "abc", "abd"}};
        String[] msgs = {"手机号不能为空", "请输入短信验证码", "请输入密码", "请再次输入密码", "两次密码输入不一致"};
        for (int i = 0; i < 5; i++) {
            fill(a, bad[i]);
            tap(a, R.id.bt_commit);
            toastIs(msgs[i]);
        }
        ok("userInfo/regist", "null");
        fill(a, PHONE, "1234", " abc", "abc ");
        tap(a, R.id.bt_commit);
        formSent("userInfo/regist");
        toastIs("注册成功");
        // No answer is queued for this second post, so a second body must still be recorded and
        // the latest toast must change away from 注册成功.
        tap(a, R.id.bt_commit);
        sent("userInfo/regist");
        await(() -> !"注册成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void linksAndBack() {
        tap(a, R.id.tv_user_agreement);
        // getNextStartedActivity takes intents off the queue one at a time, so each link is
        // checked against its own intent.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("com.brisanor.cloud_memory.base.WebActivity", web.getComponent().getClassName());
        assertEquals(Api.H5_REGISTER_AGREEMENT, web.getStringExtra("url"));
        tap(a, R.id.tv_privacy_policy);
        assertEquals("com.brisanor.cloud_memory.PrivacyActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.qmui_topbar_item_left_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredSession() throws Exception {
        // AU0005 on the code request must end in the login-expired alert dialog rather than a
        // toast.
        answer(SMS, "AU0005", "expired", "null");
        fill(a, PHONE);
        tap(a, R.id.tv_get_code);
        await(() -> getLatestAlertDialog() != null && getLatestAlertDialog().isShowing());
        assertEquals("登录已失效，请重新登录", shadowOf(getLatestAlertDialog()).getMessage().toString());
    }
}
