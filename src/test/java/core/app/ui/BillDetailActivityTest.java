/*
 * Seeds one income bill through Ledger, opens the bill list with BillListActivity2Test's helpers
 * and taps the row to open BillDetailActivity. It checks the detail's header fields and the six
 * name/value rows of its list. It also checks that the head button toggles the amount row between
 * masked and shown.
 */
package core.app.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.Ledger;
import cn.vsf.weishoufu.R;
import core.app.bean.BillDetailItem;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.waitFor;
import static start.ListGestures.tap;

@RunWith(BackendTestRunner.class)
public class BillDetailActivityTest {

    static String text(BillDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Rows of the detail list are BillDetailItem objects with name and value fields.
     */
    static BillDetailItem row(ListView rows, int position) {
        return (BillDetailItem) rows.getItemAtPosition(position);
    }

    /** A tap on a bill opens its detail: amount, fee, net and the name/value rows; the eye masks the amount row. */
    @Test
    public void tapBillShowsDetail() throws Exception {
        XSFMainActivity main = BillListActivity2Test.login();
        // The last argument 0 puts the bill in the current month, the way BillListActivity2Test
        // uses it.
        Ledger.bill(BillListActivity2Test.MOBILE, Ledger.INCOME, "收款", "88.50", "13900000009", 0);
        BillListActivity2 bills = BillListActivity2Test.openBills(main).get();
        final RecyclerView list = (RecyclerView) bills.findViewById(R.id.recyclerview);
        waitFor(BillListActivity2Test.countIs(list, 1));
        tap(bills, list.getChildAt(0));

        final BillDetailActivity detail = next(BillDetailActivity.class);
        final ListView rows = (ListView) detail.findViewById(R.id.listview);
        // Rows arrive after the detail loads, so the test waits for all six before reading any.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getCount() == 6;
            }
        });
        assertEquals("账单详情", text(detail, R.id.head_title));
        assertEquals("交易成功", text(detail, R.id.tv_orderdes));
        assertEquals("+88.50", text(detail, R.id.tv_money));
        // A fee of 0.00 leaves the net equal to the amount, +88.50.
        assertEquals("0.00", text(detail, R.id.tv_2));
        assertEquals("+88.50", text(detail, R.id.tv_4));
        assertEquals("交易类型", row(rows, 0).name);
        assertEquals("收款", row(rows, 0).value);
        assertEquals("13900000009", row(rows, 3).value);
        assertEquals("+88.50", row(rows, 5).value);

        // Each click flips the masking, so a second click brings the amount back.
        click(detail, R.id.head_btn_notice);
        assertEquals("****", row(rows, 5).value);
        click(detail, R.id.head_btn_notice);
        assertEquals("+88.50", row(rows, 5).value);
    }
}
