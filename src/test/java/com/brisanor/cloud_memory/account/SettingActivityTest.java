/*
 * Checks SettingActivity's list rows, found by title through row(), against SharedPreferences, the
 * cache directory and started intents. start() is called inside each test instead of in @Before
 * because cache files or a token must exist before the activity is built. soundAndCache calls it a
 * second time to check that the sound choice persisted.
 */
package com.brisanor.cloud_memory.account;

import static android.app.AlertDialog.*;
import static com.brisanor.cloud_memory.RecordingServer.*;
import static com.brisanor.cloud_memory.account.RegisterActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.data.network.Api;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    SettingActivity a;

    void start() throws Exception {
        reset();
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Scans only the direct children of groupListView and returns the first list item whose text
     * equals t. It gives null when no row has that title, which pagesAndNoLogout relies on.
     */
    QMUICommonListItemView row(String t) {
        ViewGroup g = a.findViewById(R.id.groupListView);
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof QMUICommonListItemView && t.contentEquals(((QMUICommonListItemView) v).getText())) {
                return (QMUICommonListItemView) v;
            }
        }
        return null;
    }

    @Test
    public void soundAndCache() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cacheUtils");
        dir.mkdirs();
        // 3 << 20 is 3 × 1048576 bytes, so the cache row must read "3M" before clearing and "0M"
        // after.
        Files.write(new File(dir, "c").toPath(), new byte[3 << 20]);
        start();
        // Building the activity must request four permissions in a single request.
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(row("识别音效").getSwitch().isChecked());
        row("识别音效").getSwitch().performClick();
        assertFalse(SPUtils.getInstance("normal_setting").getBoolean("open_sound", true));
        // The size text is taken as child 1 of the row, which ties this test to the item view's
        // internal layout.
        TextView size = (TextView) row("清除缓存").getChildAt(1);
        assertEquals("3M", size.getText().toString());
        row("清除缓存").performClick();
        assertEquals("0M", size.getText().toString());
        assertEquals(0, dir.list().length);
        start();
        assertFalse(row("识别音效").getSwitch().isChecked());
    }

    @Test
    public void pagesAndNoLogout() throws Exception {
        start();
        assertNull(row("退出登录"));
        String[][] pages = {{"用户协议", Api.H5_REGISTER_AGREEMENT}, {"关于我们", Api.H5_ABOUT_US}};
        for (String[] page : pages) {
            row(page[0]).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals("com.brisanor.cloud_memory.base.WebActivity", web.getComponent().getClassName());
            assertEquals(page[1], web.getStringExtra("url"));
        }
    }

    @Test
    public void logoutAsksThenClears() throws Exception {
        SPUtils user = SPUtils.getInstance("user_info");
        user.put("user_token", "tok");
        start();
        // Cancel comes first and confirm second: the token must survive the negative button and be
        // cleared by the positive one, and the dialog must close either way. Comparing against the
        // dialog from before each click makes the wait end only on a newly shown dialog.
        for (int button : new int[] {BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            AlertDialog before = getLatestAlertDialog();
            row("退出登录").performClick();
            await(() -> getLatestAlertDialog() != before);
            getLatestAlertDialog().getButton(button).performClick();
            idle(0);
            assertFalse(getLatestAlertDialog().isShowing());
            assertEquals(button == BUTTON_NEGATIVE ? "tok" : "", user.getString("user_token", ""));
        }
    }
}
