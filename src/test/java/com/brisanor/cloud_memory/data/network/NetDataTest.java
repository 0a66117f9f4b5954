/*
 * Calls NetData.post and uploadFile against the RecordingServer and records each outcome in a
 * Back. The request must carry the caller's map plus app version and device fields, and the
 * authKey header must carry the stored token. A success answer passes its data as text, while an
 * error code toasts and fails. AU0005 broadcasts a login dialog without any callback, and a post
 * with no queued answer fails. HttpLoggerTest reuses P, post() and Back.
 */
package com.brisanor.cloud_memory.data.network;

import static com.brisanor.cloud_memory.RecordingServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.blankj.utilcode.util.SPUtils;
import java.io.File;
import java.util.HashMap;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetDataTest {
    /**
     * Callbacks arrive after post returns, so tests wait on these fields instead of on the call.
     */
    static class Back implements DataBack {
        String data, err;
        boolean failed;
        public void onSuccess(String d) { data = d; }
        public void onFailure(String e) { err = e; failed = true; }
    }

    @Before
    public void setUp() throws Exception { reset(); }

    /**
     * P is the path under which the server records Api.LOGIN; post() always sends phone "1" there.
     */
    static final String P = "userInfo/loginForPwd";

    static Back post() {
        Back b = new Back();
        HashMap<String, Object> m = new HashMap<>();
        m.put("phone", "1");
        NetData.post(null, Api.LOGIN, m, b);
        return b;
    }

    @Test
    public void successSendsDeviceFieldsAndTokenAndPassesDataAsText() throws Exception {
        // The first pass, with no token stored, expects an empty authKey header; the second pass
        // stores "tok" before posting.
        for (String tok : new String[] {"", "tok"}) {
            if (!tok.isEmpty()) SPUtils.getInstance("user_info").put("user_token", tok);
            ok(P, "{\"a\":1}");
            Back b = post();
            RecordedRequest r = taken();
            assertEquals(tok, r.getHeader("authKey"));
            JSONObject j = new JSONObject(r.getBody().readUtf8());
            assertEquals("1", j.getString("phone"));
            assertEquals("v1.0.0", j.getString("appVersion"));
            // Only the "android" prefix of the device ID is fixed, and deviceName only has to be
            // present.
            assertTrue(j.getString("deviceId").startsWith("android"));
            assertTrue(j.has("deviceName"));
            await(() -> b.data != null);
            assertEquals("{\"a\":1}", b.data);
        }
    }

    @Test
    public void errorCodeToastsAndFailsWithMessage() throws Exception {
        answer(P, "E1", "bad", "null");
        Back b = post();
        await(() -> b.failed);
        assertEquals("bad", b.err);
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void au0005BroadcastsToLoginAndCallsNoCallback() throws Exception {
        answer(P, "AU0005", "x", "null");
        Back b = post();
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        await(() -> !sent.isEmpty());
        assertEquals("com.js.cloud.dialog", sent.get(0).getAction());
        assertEquals("dialog_type_to_login", sent.get(0).getStringExtra("type"));
        // Neither callback may run for AU0005, so the broadcast is the caller's only sign of it.
        assertFalse(b.failed || b.data != null);
    }

    @Test
    public void networkFailureFails() throws Exception {
        Back b = post();
        await(() -> b.failed);
    }

    @Test
    public void uploadSendsAvatarPartWithToken() throws Exception {
        SPUtils.getInstance("user_info").put("user_token", "tok");
        ok("fileupload/imageFileUpload", "\"u\"");
        File f = File.createTempFile("pic", ".jpg");
        Back b = new Back();
        NetData.uploadFile(null, Api.FILE_UPLOAD, f, b);
        RecordedRequest r = taken();
        assertEquals("tok", r.getHeader("authKey"));
        // The multipart field is named file and the file name is always avatar.png, whatever the
        // temp file is called.
        assertTrue(r.getBody().readUtf8().contains("name=\"file\"; filename=\"avatar.png\""));
        await(() -> b.data != null);
        // A JSON string answer "u" must reach onSuccess without its quotes.
        assertEquals("u", b.data);
    }
}
