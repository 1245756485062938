/*
 * Checks the profit list from customer management against a seeded ledger. Bills load 10 a page,
 * and a swipe to the end loads the rest. A pull-down reloads only the first page, and a tap opens
 * the bill detail with its id. The empty case shows the blank view and recovers on a later pull.
 */
package core.app.ui;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.Ledger;
import cn.vsf.weishoufu.R;
import core.android.views.zrc.ZrcListView;
import core.app.bean.BillListItem;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.waitFor;
import static start.ListGestures.drawnText;
import static start.ListGestures.pullDown;
import static start.ListGestures.swipeUpUntil;
import static start.ListGestures.tap;

@RunWith(BackendTestRunner.class)
public class ProfitListActivityTest {

    static final String MOBILE = BillListActivity2Test.MOBILE;

    static Callable<Boolean> countIs(final ZrcListView list, final int count) {
        return MessageActivityTest.countIs(list, count);
    }

    static BillListItem bill(ZrcListView list, int position) {
        return (BillListItem) list.getItemAtPosition(position);
    }

    /** Customer management's "总利润": profit bills only, 10 a page, more at the end, a pull reloads, a tap opens the bill. */
    @Test
    public void profitsLoadMoreRefreshAndDetail() throws Exception {
        BillListActivity2Test.login();
        // Seeded from 14 down to 0, so the list, newest first, has 分润0 at position 0 and 分润14 at
        // position 14.
        for (int i = 14; i >= 0; i--) {
            Ledger.bill(MOBILE, Ledger.PROFIT, "分润" + i, "1.50", "", 0);
        }
        // One recharge bill is added; the totals of 10 and 15 below only hold if the screen leaves
        // it out.
        Ledger.bill(MOBILE, Ledger.RECHARGE, "充值", "100.00", "", 0);
        ProfitListActivity.start(7);
        ProfitListActivity activity = next(ProfitListActivity.class);
        ZrcListView list = (ZrcListView) activity.findViewById(R.id.listview);
        // First page: 10 of the 15 profit bills.
        waitFor(countIs(list, 10));
        assertEquals("总利润", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        assertEquals("分润0", bill(list, 0).dealName);

        // The second page adds the remaining 5, giving 10 + 5 = 15, with the oldest bill last.
        swipeUpUntil(activity, list, countIs(list, 15));
        assertEquals("分润14", bill(list, 14).dealName);

        Ledger.bill(MOBILE, Ledger.PROFIT, "新分润", "2.00", "", 0);
        // Scrolls back to the top so the pull-down gesture starts at the first row.
        list.setSelection(0);
        settle();
        pullDown(activity, list);
        // A refresh replaces the list with a fresh first page, so the count drops from 15 back to
        // 10 with 新分润 first.
        waitFor(countIs(list, 10));
        assertEquals("新分润", bill(list, 0).dealName);

        // Lets the refreshed rows lay out before the first child is tapped.
        settle();
        tap(activity, list.getChildAt(0));
        BillDetailActivity detail = next(BillDetailActivity.class);
        // The detail gets the bill id as a string extra.
        assertEquals(String.valueOf(bill(list, 0).id), detail.getIntent().getStringExtra(BillDetailActivity.EXTRA_ORDER_ID));
    }

    /** No profit yet: the blank view; a pull still reloads (the header doesn't stay refreshing) and shows what came since. */
    @Test
    public void emptyShowsBlank() throws Exception {
        BillListActivity2Test.login();
        ProfitListActivity.start(7);
        ProfitListActivity activity = next(ProfitListActivity.class);
        final View blank = activity.findViewById(R.id.blank);
        // With no bills, the blank view is shown once the first load returns.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return blank.getVisibility() == View.VISIBLE;
            }
        });
        ZrcListView list = (ZrcListView) activity.findViewById(R.id.listview);
        pullDown(activity, list);
        settle();
        // After a pull on the empty list, the header must not be left showing 正在刷新.
        assertFalse(drawnText(list).contains("正在刷新"));

        Ledger.bill(MOBILE, Ledger.PROFIT, "分润", "1.00", "", 0);
        pullDown(activity, list);
        waitFor(countIs(list, 1));
        assertEquals(View.GONE, blank.getVisibility());
        // A pull that brings rows hides the blank view and shows 加载成功 in the header.
        assertTrue(drawnText(list).contains("加载成功"));
    }
}
