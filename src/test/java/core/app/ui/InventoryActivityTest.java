/*
 * Fills the backend ledger with juniors upgraded from the logged-in user's stock, then opens the
 * inventory screen and checks its paged list and its total and surplus counters. The list loads 10
 * rows at first, and a swipe up loads the rest. After scrolling to the top, a pull down reloads
 * page 1 with fresh counters. A second test checks that an empty first load stops the refresh
 * header.
 */
package core.app.ui;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Ledger;
import cn.vsf.weishoufu.R;
import core.android.views.zrc.ZrcListView;
import core.app.bean.InventoryBean;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.waitFor;
import static start.ListGestures.drawnText;
import static start.ListGestures.pullDown;
import static start.ListGestures.swipeUpUntil;

@RunWith(BackendTestRunner.class)
public class InventoryActivityTest {

    static final String MOBILE = BillListActivity2Test.MOBILE;

    static String text(InventoryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static InventoryBean.InventoryInfo row(ZrcListView list, int position) {
        return (InventoryBean.InventoryInfo) list.getItemAtPosition(position);
    }

    /** The juniors upgraded with the stock, 10 a page, with total and surplus; more at the end; a pull reloads. */
    @Test
    public void stockRowsLoadMoreAndRefresh() throws Exception {
        BillListActivity2Test.login();
        for (int i = 0; i < 12; i++) {
            // Running i from 0 to 11 gives 13900000110 to 13900000121, so the last junior made is
            // the newest.
            String junior = "139000001" + (10 + i);
            Ledger.junior(junior, MOBILE);
            Ledger.upgradeWithStock(junior, MOBILE);
        }
        InventoryActivity.start();
        InventoryActivity activity = next(InventoryActivity.class);
        ZrcListView list = (ZrcListView) activity.findViewById(R.id.listview);
        waitFor(MessageActivityTest.countIs(list, 10));
        // Twelve upgrades leave 18 of 30 here, and the thirteenth below leaves 17: one unit of
        // stock per upgrade.
        assertEquals("30", text(activity, R.id.activity_inventory_tv_total));
        assertEquals("18", text(activity, R.id.activity_inventory_tv_surplus));
        assertEquals("13900000121", row(list, 0).mobile);

        swipeUpUntil(activity, list, MessageActivityTest.countIs(list, 12));
        // Row 11 is the first junior made, so rows are newest first.
        assertEquals("13900000110", row(list, 11).mobile);

        Ledger.junior("13900000200", MOBILE);
        Ledger.upgradeWithStock("13900000200", MOBILE);
        // The list is scrolled back to its head first so the pull gesture lands on the header;
        // settle lets that scroll finish.
        list.setSelection(0);
        settle();
        pullDown(activity, list);
        // A reload drops the second page: 10 rows again, headed by the new junior.
        waitFor(MessageActivityTest.countIs(list, 10));
        assertEquals("13900000200", row(list, 0).mobile);
        assertEquals("17", text(activity, R.id.activity_inventory_tv_surplus));
    }

    /** Nobody upgraded yet: the first load ends (the header doesn't stay refreshing). */
    @Test
    public void emptyStockEndsRefresh() throws Exception {
        BillListActivity2Test.login();
        InventoryActivity.start();
        InventoryActivity activity = next(InventoryActivity.class);
        ZrcListView list = (ZrcListView) activity.findViewById(R.id.listview);
        settle();
        assertFalse(drawnText(list).contains("正在刷新"));
        assertEquals(0, list.getCount());
    }
}
