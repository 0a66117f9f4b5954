/*
 * Checks the app's start: App keeps the application as its context, the launcher intent points at
 * MainActivity, and the list shows the five titles, each of which opens its screen.
 */
package com.brisanor.cloud_memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.brisanor.cloud_memory.account.CollectionListActivity;
import com.brisanor.cloud_memory.account.HistoryListActivity;
import com.brisanor.cloud_memory.account.RegisterActivity;
import com.brisanor.cloud_memory.account.ResetPwdActivity;
import com.brisanor.cloud_memory.account.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLauncherListsTheScreensAndOpensEach() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric has already run App.onCreate when it hands out the application, so the
        // stored context must be that same object.
        assertSame(app, App.getContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = activity.findViewById(R.id.lv_screens);
        String[] titles = {"注册", "重置登录密码", "收藏", "历史记录", "设置"};
        Class<?>[] screens = {RegisterActivity.class, ResetPwdActivity.class, CollectionListActivity.class,
                HistoryListActivity.class, SettingActivity.class};
        // titles and screens mirror MainActivity's TITLES and SCREENS, so a change there must be
        // made here too.
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], list.getAdapter().getItem(i));
            // A null view is enough here, because the click listener uses only the position to
            // pick the screen class.
            list.performItemClick(null, i, i);
            // getNextStartedActivity takes the started intents one at a time, so each pass reads
            // the intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
