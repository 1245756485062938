/*
 * Drives the voucher list: the balance header, the holder rows with the own stock first, paging by
 * 10, pull to refresh, the tip dialogs and the help page. Holdings are made through
 * VoucherTestHooks before the list opens or before a refresh, because the list shows only what it
 * has loaded. One test points ShopApiClient at a closed port for a single refresh. It restores the
 * client in a finally block so later requests reach the backend again.
 */
package core.app.ui;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;

import backend.VoucherTestHooks;
import cn.vsf.weishoufu.R;
import core.app.constant.UserCache;
import core.app.dialog.ImageDialog;
import core.app.network.ShopApiClient;
import start.BackendTestRunner;

import static core.app.ui.VoucherSteps.SEED;
import static core.app.ui.VoucherSteps.loginAs;
import static core.app.ui.VoucherSteps.openVouchers;
import static core.app.ui.VoucherSteps.pullToRefresh;
import static core.app.ui.VoucherSteps.rows;
import static core.app.ui.VoucherSteps.scrollToEnd;
import static core.app.ui.VoucherSteps.tapTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class KtVouchersListActivityTest {

    /**
     * Reads a TextView's text from a row; the detail test uses it too.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Own stock on top and as the first row; a pull reloads page 1; the end of the list loads page 2, then no more. */
    @Test
    public void heldVouchersRefreshAndLoadMore() throws Exception {
        XSFMainActivity main = startApp();
        tapTip();
        loginAs(SEED);
        VoucherTestHooks.hold(SEED, "13700000001", "12.50");
        final KtVouchersListActivity list = openVouchers(main).get();
        tapTip();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "50000.00".equals(list.getTvMoney().getText().toString());
            }
        });
        List<View> rows = rows(list.getRecyclerview2(), 2);
        assertEquals("王服务商", text(rows.get(0), R.id.item_title));
        assertEquals("GWQ10000", text(rows.get(0), R.id.trade_no));
        assertEquals("50000.00", text(rows.get(0), R.id.tv_money));
        assertEquals("用户0001", text(rows.get(1), R.id.item_title));
        assertEquals("12.50", text(rows.get(1), R.id.tv_money));
        assertEquals(View.GONE, list.getBtnBank().getVisibility());

        // Ten more holders, 13700000002 to 13700000011, make 12 rows: the own stock plus 11.
        for (int i = 2; i <= 11; i++) {
            VoucherTestHooks.hold(SEED, String.format("137000000%02d", i), "1.00");
        }
        pullToRefresh(list.getSwipeRefresh());
        // The refresh brings back page 1, so 10 rows, and ends the refresh indicator.
        rows(list.getRecyclerview2(), 10);
        assertFalse(list.getSwipeRefresh().isRefreshing());

        scrollToEnd(list.getRecyclerview2());
        rows(list.getRecyclerview2(), 12);
        // Page 2 adds rows 10 and 11; the last one is the holder made last.
        assertEquals("用户0011", list.getAdapter().getVoucher(11).name);
        scrollToEnd(list.getRecyclerview2());
        // A scroll past the last page just toasts, and the count stays 12.
        waitForToast("没有更多数据了");
        assertEquals(12, list.getRecyclerview2().getAdapter().getItemCount());
    }

    /** A pull that fails on the network still lets the end of the list load page 2. */
    @Test
    public void failedRefreshKeepsPaging() throws Exception {
        XSFMainActivity main = startApp();
        tapTip();
        loginAs(SEED);
        for (int i = 1; i <= 11; i++) {
            VoucherTestHooks.hold(SEED, String.format("137000000%02d", i), "1.00");
        }
        KtVouchersListActivity list = openVouchers(main).get();
        tapTip();
        // Page 1 is loaded: 10 of the 12 rows.
        rows(list.getRecyclerview2(), 10);

        String backend = getStaticField(ShopApiClient.class, "baseUrl");
        // Binding port 0 takes a free port; closing it leaves a port with no listener, so requests
        // to it fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        setStaticField(ShopApiClient.class, "baseUrl", "http://localhost:" + closed.getLocalPort() + "/");
        // The cached Retrofit is cleared with each baseUrl change so that the next request uses
        // the changed url.
        setStaticField(ShopApiClient.class, "retrofit", null);
        try {
            pullToRefresh(list.getSwipeRefresh());
            waitForToast("网络错误");
        } finally {
            setStaticField(ShopApiClient.class, "baseUrl", backend);
            setStaticField(ShopApiClient.class, "retrofit", null);
        }
        scrollToEnd(list.getRecyclerview2());
        // The failed pull left paging intact, and page 2 still loads.
        rows(list.getRecyclerview2(), 12);
    }

    /** The send tip, then for a service provider the row tip, each shown once; the help page from 说明. */
    @Test
    public void tipsOnceAndHelpPage() throws Exception {
        XSFMainActivity main = startApp();
        tapTip();
        loginAs(SEED);
        click(main, R.id.title_bar_personal_btn);
        // Waits for the cached user status to report type 4 before the list opens, since the row
        // tip is checked for that type.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserCache.getUserStatus().type == 4;
            }
        });
        KtVouchersListActivity list = openVouchers(main).get();
        // tapTip returns the image of the tip it closed: the send tip, then the row tip, then
        // none.
        assertEquals(R.mipmap.ic_tip_voucherslist_send, tapTip());
        assertEquals(R.mipmap.ic_tip_voucherslist_item, tapTip());
        assertFalse(latestDialog() instanceof ImageDialog && latestDialog().isShowing());
        click(list, R.id.title_bar_back_btn);

        // Opened a second time, the list shows no tip.
        list = openVouchers(main).get();
        assertFalse(latestDialog() instanceof ImageDialog && latestDialog().isShowing());
        click(list, R.id.tv_tips);
        KtVouchersTipActivity help = next(KtVouchersTipActivity.class);
        assertEquals("购物券说明", ((TextView) help.findViewById(R.id.head_title)).getText().toString());
    }
}
