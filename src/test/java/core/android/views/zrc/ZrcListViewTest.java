/*
 * Drives a ZrcListView inside a bare Robolectric activity and counts how often its refresh and
 * load-more listeners fire. showList builds the list with a header, a footer and both counters,
 * fills an ArrayAdapter and idles the main looper. Each test then moves the list with drags or
 * selections and checks the counters and the text the list draws. Tests idle the main looper after
 * each selection or adapter change, so that queued work has run before they assert.
 */
package core.android.views.zrc;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.ListGestures.drag;
import static start.ListGestures.drawnText;
import static start.ListGestures.pullDown;

/** The refresh and paging rules the list screens rest on (messages, profit, stock). */
@RunWith(BackendTestRunner.class)
public class ZrcListViewTest {

    /**
     * Instance fields, and JUnit makes a fresh instance for each test, so both counters start at
     * zero in every test.
     */
    final AtomicInteger refreshes = new AtomicInteger();
    final AtomicInteger loads = new AtomicInteger();
    Activity activity;
    ZrcListView list;
    ArrayAdapter<String> adapter;

    void showList(int rows) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ZrcListView(activity, null);
        list.setHeadable(new SimpleHeader(activity));
        list.setFootable(new SimpleFooter(activity));
        // Both listeners are set before the list is shown, so a callback that fires during the
        // first layout is still counted.
        list.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
            @Override
            public void onStart() {
                refreshes.incrementAndGet();
            }
        });
        list.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
            @Override
            public void onStart() {
                loads.incrementAndGet();
            }
        });
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        addRows(rows);
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
    }

    void addRows(int rows) {
        for (int i = 0; i < rows; i++) {
            // Each row is named after the adapter's current count, so rows added later continue
            // the numbering.
            adapter.add("行" + adapter.getCount());
        }
    }

    static void idle() {
        // Runs every task queued on the main looper at the current looper time, without moving the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void scrollToEnd() {
        // Selecting the last row is how the tests reach the end of the list.
        list.setSelection(adapter.getCount() - 1);
        idle();
    }

    /** Only a pull past the header's height refreshes; not again until the refresh is ended. */
    @Test
    public void pullRefreshesOnceUntilEnded() {
        showList(30);
        // A short drag, from 20 to 100, stays below the header's height, so no refresh starts and
        // the refreshing text is never drawn.
        drag(activity, list, 20, 100);
        assertEquals(0, refreshes.get());
        assertFalse(drawnText(list).contains("正在刷新"));

        pullDown(activity, list);
        assertEquals(1, refreshes.get());
        assertTrue(drawnText(list).contains("正在刷新..."));
        // A second pull while the first refresh is still running does not start another one.
        pullDown(activity, list);
        assertEquals(1, refreshes.get());

        // Ending the refresh shows its message in the header and allows the next pull to refresh
        // again.
        list.setRefreshSuccess("加载成功");
        idle();
        assertTrue(drawnText(list).contains("加载成功"));
        pullDown(activity, list);
        assertEquals(2, refreshes.get());
    }

    /** A drag that first scrolls the list back to its top pulls the header only by what follows. */
    @Test
    public void scrollingBackToTopIsNoPull() {
        showList(30);
        list.setSelectionFromTop(2, 0);
        idle();
        // Two row heights: the drag first scrolls those two rows back into view, and only the 60
        // pixels left over pull the header, which is too little to refresh.
        int rows = list.getChildAt(0).getHeight() * 2;
        drag(activity, list, 20, 20 + rows + 60);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(0, refreshes.get());
    }

    /** After startLoadMore the end of the list loads once, again only after success, never after stopLoadMore. */
    @Test
    public void loadMoreOncePerPageUntilStopped() {
        showList(30);
        scrollToEnd();
        assertEquals(0, loads.get());

        // Load-more is enabled while the list already sits at its end; that alone fires nothing,
        // and a return to the top does not either.
        list.startLoadMore();
        list.setSelection(0);
        idle();
        assertEquals(0, loads.get());
        scrollToEnd();
        assertEquals(1, loads.get());
        assertTrue(drawnText(list).contains("加载中..."));
        // Leaving the end and reaching it again while a load is still running does not start a
        // second load.
        list.setSelection(0);
        idle();
        scrollToEnd();
        assertEquals(1, loads.get());

        // After success, ten more rows make a new end; adding them does not load, but reaching the
        // new end does.
        list.setLoadMoreSuccess();
        addRows(10);
        idle();
        assertEquals(1, loads.get());
        scrollToEnd();
        assertEquals(2, loads.get());

        // After stopLoadMore, neither new rows nor reaching the end loads, and the footer no
        // longer draws the loading text.
        list.stopLoadMore();
        addRows(10);
        scrollToEnd();
        assertEquals(2, loads.get());
        assertFalse(drawnText(list).contains("加载中..."));
    }
}
