/*
 * Checks the history screen: its two tabs and its pager stay in step, the guide entry opens
 * UseGuideActivity, and the browse list pages, retries a failed page, opens rows and ends a failed
 * pull. It reuses CollectionListActivityTest's helpers to do so.
 */
package com.brisanor.cloud_memory.account;

import static com.brisanor.cloud_memory.RecordingServer.*;
import static com.brisanor.cloud_memory.account.CollectionListActivityTest.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.brisanor.cloud_memory.R;

import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {
    static final String LIST = "browseRecord/queryBrowseRecordList";
    HistoryListActivity activity;

    @Before
    public void start() throws Exception {
        reset();
        // The first page is queued before the activity is built, because building it sends the
        // page-1 request.
        ok(LIST, page(1, 8, false));
        activity = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndGuideOpens() {
        ViewGroup tabs = activity.findViewById(R.id.commonTabLayout);
        ViewPager pager = activity.findViewById(R.id.mvp);
        // The two tab titles are read together, tab 0 first.
        assertEquals("浏览记录识别样例", "" + ((TextView) tabs.getChildAt(0)).getText() + ((TextView) tabs.getChildAt(1)).getText());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());
        ArrayList<View> guide = new ArrayList<>();
        activity.findViewById(R.id.topbar).findViewsWithText(guide, "使用指南", View.FIND_VIEWS_WITH_TEXT);
        guide.get(0).performClick();
        // The guide is started without a targetId, so the extra reads null.
        assertEquals(".UseGuideActivity null", opened(activity));
    }

    @Test
    public void browseHistoryAppendsOpensRowsAndEndsAFailedPull() throws Exception {
        assertEquals(1, sent(LIST).getInt("currentPage"));
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 8);
        // Leaves 9 rows: t1 to t8, plus t9 from the retried page 2.
        failedPageIsAskedAgain(rv, LIST);
        rv.scrollToPosition(8);
        idle();
        // Row 8 is t9, so clicking it opens the player with that id.
        rv.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertEquals(".FullScreenActivity t9", opened(activity));

        SwipeRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        layout.setRefreshing(true);
        // The error answer's message becomes the toast, and the refreshing indicator must still
        // turn off.
        answer(LIST, "9999", "请稍后", "null");
        pull(layout);
        await(() -> !layout.isRefreshing());
        assertEquals("请稍后", ShadowToast.getTextOfLatestToast());
    }
}
