/*
 * Drives the message screen from the main screen against the test backend. One test posts 25
 * messages for the logged-in mobile and checks paging, the end of paging and pull to refresh; the
 * other freezes that account and checks the failure state. The two static factories build polling
 * conditions that waitFor and swipeUpUntil call again and again until they return true, and
 * content reads a loaded row back as a MsgInfo.
 */
package core.app.ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.Ledger;
import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.android.views.zrc.ZrcListView;
import core.app.bean.MsgInfoBean;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;
import static start.ListGestures.drawnText;
import static start.ListGestures.pullDown;
import static start.ListGestures.swipeUp;
import static start.ListGestures.swipeUpUntil;

@RunWith(BackendTestRunner.class)
public class MessageActivityTest {

    /**
     * The messages and the freeze are keyed by this number, so it has to be the account that
     * BillListActivity2Test.login signs in.
     */
    static final String MOBILE = "13800000000";

    static Callable<Boolean> countIs(final ZrcListView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == count;
            }
        };
    }

    static Callable<Boolean> lastShown(final ZrcListView list, final int position) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getLastVisiblePosition() == position;
            }
        };
    }

    static String content(ZrcListView list, int position) {
        // Casts without a check, so a row of any other type fails the test with
        // ClassCastException.
        return ((MsgInfoBean.MsgInfo) list.getItemAtPosition(position)).content;
    }

    /** Newest first, ten a page; the end of the list loads the next page; a pull reloads page 1. */
    @Test
    public void listLoadMoreAndPullToRefresh() throws Exception {
        XSFMainActivity main = BillListActivity2Test.login();
        // Posted oldest first. With newest-first order, row 0 is 消息25 and row 10, the first row of
        // page 2, is 消息15.
        for (int i = 1; i <= 25; i++) {
            Ledger.message(MOBILE, "消息" + i);
        }
        click(main, R.id.head_btn_msg);
        MessageActivity activity = next(MessageActivity.class);
        ZrcListView list = (ZrcListView) activity.findViewById(R.id.listview);
        waitFor(countIs(list, 10));
        assertEquals("消息25", content(list, 0));

        swipeUpUntil(activity, list, countIs(list, 20));
        assertEquals("消息15", content(list, 10));
        swipeUpUntil(activity, list, countIs(list, 25));
        // Page 4 is empty: loading more stops, a message that comes now waits for a pull.
        Ledger.message(MOBILE, "新消息");
        // Scrolls until row 24, the last of 25, is on screen, then swipes once more. If a fourth
        // page had been requested and held the new message, the count would reach 26.
        swipeUpUntil(activity, list, lastShown(list, 24));
        swipeUp(activity, list);
        settle();
        assertEquals(25, list.getCount());

        // Returns to the first row so the pull starts at the top of the list. The reload replaces
        // the 25 rows with page 1 alone, so the count drops to 10.
        list.setSelection(0);
        settle();
        pullDown(activity, list);
        waitFor(countIs(list, 10));
        assertEquals("新消息", content(list, 0));
        assertTrue(drawnText(list).contains("加载成功"));
    }

    /** A frozen account's messages don't load: the server's reason, and "加载失败" over the list. */
    @Test
    public void loadFailureShowsFailed() throws Exception {
        XSFMainActivity main = BillListActivity2Test.login();
        // Registered before the message screen opens, so the first load already gets the refusal
        // and its text comes back as the toast.
        StubBackend.start().freeze(MOBILE, "账户已冻结,请联系服务商");
        click(main, R.id.head_btn_msg);
        MessageActivity activity = next(MessageActivity.class);
        waitForToast("账户已冻结,请联系服务商");
        ZrcListView list = (ZrcListView) activity.findViewById(R.id.listview);
        assertTrue(drawnText(list).contains("加载失败"));
        assertEquals(0, list.getCount());
    }
}
