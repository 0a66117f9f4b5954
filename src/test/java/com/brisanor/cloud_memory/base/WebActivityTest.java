/*
 * Checks that WebActivity.toWeb starts WebActivity with an intent whose url the activity then
 * loads into its WebView. It also checks that PrivacyActivity loads the register agreement page.
 * loaded() reads the last URL recorded by the WebView's shadow.
 */
package com.brisanor.cloud_memory.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.brisanor.cloud_memory.*;
import com.brisanor.cloud_memory.data.network.Api;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webPages() throws Exception {
        RecordingServer.reset();
        // MainActivity is only the Activity that toWeb starts from and whose started intents are
        // read back.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebActivity.toWeb(from, "https://x.test/p");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://x.test/p", loaded(Robolectric.buildActivity(WebActivity.class, intent).setup().get()));
        assertEquals(Api.H5_REGISTER_AGREEMENT, loaded(Robolectric.buildActivity(PrivacyActivity.class).setup().get()));
    }
}
