/*
 * Drives the collection list against RecordingServer: paging on scroll, pull-to-refresh, retrying
 * a failed page, opening a row, and removing a collection after a confirmation. Before each test,
 * start() loads an 8-row first page. The static helpers here are shared with
 * HistoryListActivityTest.
 */
package com.brisanor.cloud_memory.account;

import static android.app.AlertDialog.*;
import static com.brisanor.cloud_memory.RecordingServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brisanor.cloud_memory.R;

import java.time.Duration;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {
    static final String LIST = "collection/queryCollectionList", REMOVE = "collection/removeCollection";
    CollectionListActivity activity;
    RecyclerView rv;

    /**
     * Builds one list answer with rows from..to; for example, page(1, 8, false) gives t1 to t8
     * with more pages to come. substring(1) drops the leading comma, so from must not exceed to.
     */
    static String page(int from, int to, boolean last) {
        String list = "";
        for (int i = from; i <= to; i++) list += ",{\"easyarOnlySaid\":\"t" + i + "\",\"videoImageUrl\":\"\"}";
        return "{\"list\":[" + list.substring(1) + "],\"isLastPage\":" + last + "}";
    }

    static void idle() {
        // Advances the main looper by 100 ms of simulated time, so pending layout, binding and
        // delivered answers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns the short class name plus the targetId extra, e.g. ".FullScreenActivity t21";
        // the id reads null when the extra is absent.
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("targetId");
    }

    @Before
    public void start() throws Exception {
        reset();
        ok(LIST, page(1, 8, false));
        activity = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv_list);
        JSONObject first = sent(LIST);
        // The first request asks for page 1 with limit 8 and paging on, matching the 8-row page
        // queued above.
        assertEquals("1 8 true", first.get("currentPage") + " " + first.get("limit") + " " + first.get("isPaging"));
        await(() -> rv.getAdapter().getItemCount() == 8);
    }

    View row(int i) {
        idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    void toEnd() {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        idle();
    }

    @Test
    public void pagesToTheLastThenRefreshReplaces() throws Exception {
        ok(LIST, page(9, 16, true));
        toEnd();
        assertEquals(2, sent(LIST).getInt("currentPage"));
        await(() -> rv.getAdapter().getItemCount() == 16);
        toEnd();
        // After the last page, scrolling must ask for nothing more: the next request taken has to
        // be the refresh's page 1, so a stray request for page 3 would fail the assert below.
        Thread.sleep(200);
        ok(LIST, page(20, 21, true));
        pull(activity.findViewById(R.id.refreshLayout));
        assertEquals(1, sent(LIST).getInt("currentPage"));
        // The refresh replaces the 16 rows with the new page's 2 rather than appending them.
        await(() -> rv.getAdapter().getItemCount() == 2);
        row(1).performClick();
        assertEquals(".FullScreenActivity t21", opened(activity));
    }

    /** Page 2 fails once and is asked again when the last row is bound again. */
    static void failedPageIsAskedAgain(RecyclerView rv, String list) throws Exception {
        rv.scrollToPosition(7);
        idle();
        // Nothing is queued, so page 2 fails and gives one toast.
        assertEquals(2, sent(list).getInt("currentPage"));
        await(() -> ShadowToast.shownToastCount() == 1);
        reset();
        // With no view cache, scrolling away and back makes row 7 bind again, which asks for page
        // 2 a second time.
        rv.setItemViewCacheSize(0);
        ok(list, page(9, 9, true));
        rv.scrollToPosition(0);
        idle();
        rv.scrollToPosition(7);
        idle();
        assertEquals(2, sent(list).getInt("currentPage"));
        await(() -> rv.getAdapter().getItemCount() == 9);
    }

    @Test
    public void failedPageIsAskedAgainAndFailedPullEnds() throws Exception {
        failedPageIsAskedAgain(rv, LIST);
        SwipeRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        layout.setRefreshing(true);
        pull(layout);
        // A pull that fails must still turn the refreshing indicator off and show one more toast.
        await(() -> !layout.isRefreshing() && ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void downloadToastsCollectMarkRemovesOnceTheServerAgrees() throws Exception {
        row(0).findViewById(R.id.rl_download).performClick();
        assertEquals("下载", ShadowToast.getTextOfLatestToast());
        row(0).findViewById(R.id.rl_collect).performClick();
        assertEquals("确定要取消关注吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        tap(BUTTON_NEGATIVE);
        // The two answers are used in order: the first removal gets the error, and the second
        // succeeds.
        answer(REMOVE, "9999", "失败", "null");
        ok(REMOVE, "null");
        for (int n = 8; n > 6; n--) {
            row(1).findViewById(R.id.rl_collect).performClick();
            tap(BUTTON_POSITIVE);
            assertEquals("t2", sent(REMOVE).get("easyarOnlySaid"));
            int left = n;
            // On the first pass the error keeps 8 rows and the toasts reach three. On the second
            // pass success drops the count to 7 with no further toast. Row 1 holds t2 on both
            // passes, because the failed removal left it in place.
            await(() -> ShadowToast.shownToastCount() == 3 && rv.getAdapter().getItemCount() == left);
        }
        // With t2 gone, t3 has moved up to position 1.
        assertEquals("t3", ((CollectionListAdapter) rv.getAdapter()).getData().get(1).getEasyarOnlySaid());
    }

    void tap(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }
}
