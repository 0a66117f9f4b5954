/*
 * Checks that FullScreenActivity requests its target by id and plays the video that comes back,
 * and that failed requests end in toasts. Each test queues RecordingServer answers before opening
 * the screen, then reads back what the app sent.
 */
package com.brisanor.cloud_memory;

import static com.brisanor.cloud_memory.RecordingServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {
    static final String INFO = "easyAr/getTargetInfo";

    @Before
    public void start() throws Exception {
        // Clears queued answers and drains requests left over from an earlier test, so that sent()
        // sees only this test's requests.
        reset();
    }

    static FullScreenActivity open(String id) {
        // setup() runs the activity from onCreate through onResume, so the target request has
        // already been issued when open returns.
        return Robolectric.buildActivity(FullScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FullScreenActivity.class).putExtra("targetId", id)).setup().get();
    }

    @Test
    public void playsTheTargetsVideo() throws Exception {
        ok(INFO, "{\"targetId\":\"t1\",\"videoUrl\":\"http://127.0.0.1/v.mp4\"}");
        ShadowVideoView video = shadowOf(open("t1").<VideoView>findViewById(R.id.videoView));
        assertEquals("t1", sent(INFO).get("targetId"));
        await(() -> video.getCurrentVideoState() == ShadowVideoView.START);
        assertEquals("http://127.0.0.1/v.mp4", video.getVideoURIString());
    }

    @Test
    public void noAnswerOrAnErrorToasts() throws Exception {
        // Nothing is queued for the path, so the server drops the connection and the failure gives
        // the first toast. The error answer for t3 then brings the total to three, and the last
        // toast carries the server's message.
        open("t2");
        await(() -> ShadowToast.shownToastCount() == 1);
        answer(INFO, "9999", "无此目标", "null");
        open("t3");
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("无此目标", ShadowToast.getTextOfLatestToast());
    }
}
