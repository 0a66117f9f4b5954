/*
 * Runs ResetPwdActivity through RegisterActivityTest's helpers. The code request must carry type
 * 2, and a successful updatePwd post must toast 修改成功 and finish the screen. A refused post must
 * toast the server's message and keep the screen open.
 */
package com.brisanor.cloud_memory.account;

import static com.brisanor.cloud_memory.RecordingServer.*;
import static com.brisanor.cloud_memory.account.RegisterActivityTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import com.brisanor.cloud_memory.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    Activity a;

    @Before
    public void start() throws Exception {
        reset();
        a = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
    }

    @Test
    public void firstTapAsksForCode() throws Exception {
        ok(SMS, "null");
        fill(a, PHONE);
        tap(a, R.id.tv_get_code);
        codeSent(2);
    }

    @Test
    public void ensurePostsAndCloses() throws Exception {
        ok("userInfo/updatePwd", "null");
        // The passwords are typed without spaces here, so formSent's expected "abc" values hold
        // exactly as typed.
        fill(a, PHONE, "1234", "abc", "abc");
        tap(a, R.id.bt_ensure);
        formSent("userInfo/updatePwd");
        toastIs("修改成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedStaysOpen() throws Exception {
        answer("userInfo/updatePwd", "E2", "验证码错误", "null");
        fill(a, PHONE, "1234", "abc", "abc");
        tap(a, R.id.bt_ensure);
        toastIs("验证码错误");
        assertFalse(a.isFinishing());
    }
}
