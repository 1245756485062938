/*
 * Sets up vouchers from two issuers held by one user, then walks the voucher list into each
 * issuer's detail, the holders list and the trade lists. HOLDER is created first; then the seed
 * user logs in and gives it vouchers, both directly and through a second holder. The list is
 * opened afterwards so it loads that state. Details are opened from rows of the list, which stays
 * open underneath, so its header button later reaches the trade list.
 */
package core.app.ui;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.Callable;

import backend.VoucherTestHooks;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.dialog.LoadingDialog;
import start.BackendTestRunner;

import static core.app.ui.KtVouchersListActivityTest.text;
import static core.app.ui.VoucherSteps.SEED;
import static core.app.ui.VoucherSteps.give;
import static core.app.ui.VoucherSteps.loginAs;
import static core.app.ui.VoucherSteps.openVouchers;
import static core.app.ui.VoucherSteps.rows;
import static core.app.ui.VoucherSteps.tap;
import static core.app.ui.VoucherSteps.tapTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;

@RunWith(BackendTestRunner.class)
public class KtVouchersDetailActivityTest {

    /**
     * Mobile of the user who receives both gifts; it appears elsewhere as 用户0031.
     */
    static final String HOLDER = "13900000031";

    /**
     * Opens a list row's detail and waits until its title shows the issuer's name, since the
     * detail loads after the screen opens.
     */
    static KtVouchersDetailActivity openRow(View row, final String name) throws Exception {
        row.findViewById(R.id.parent).performClick();
        final KtVouchersDetailActivity detail = next(KtVouchersDetailActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(detail.getItemTitle().getText().toString());
            }
        });
        return detail;
    }

    /** Each issuer's balance; the other holders of the own vouchers; all trades or one issuer's. */
    @Test
    public void balancePerIssuerLowerHoldersAndTrades() throws Exception {
        XSFMainActivity main = startApp();
        tapTip();
        loginNewUser(main, HOLDER);
        loginAs(SEED);
        int seed = Integer.parseInt(LoginControl.getUserId());
        give(seed, HOLDER, "30.00");
        // A second user holds 20.00 of the seed's vouchers and passes 5.00 of them on, so HOLDER
        // holds vouchers from two issuers.
        int other = VoucherTestHooks.hold(SEED, "13700000001", "20.00");
        give(other, HOLDER, "5.00");

        KtVouchersListActivity list = openVouchers(main).get();
        tapTip();
        List<View> rows = rows(list.getRecyclerview2(), 2);
        KtVouchersDetailActivity detail = openRow(rows.get(1), "用户0001");
        // The second holder's vouchers: 20.00 - 5.00 = 15.00, with no trade number.
        assertEquals("15.00", detail.getTvMoney().getText().toString());
        assertEquals("", detail.getTradeNo().getText().toString());
        click(detail, R.id.title_bar_back_btn);
        detail = openRow(rows.get(0), "王服务商");
        // The seed's own stock after its 30.00 gift (50000.00 - 30.00), with its trade number.
        assertEquals("49970.00", detail.getTvMoney().getText().toString());
        assertEquals("GWQ10000", detail.getTradeNo().getText().toString());

        click(detail, R.id.btn_continue);
        KtVouchersShopListActivity more = next(KtVouchersShopListActivity.class);
        View holder = rows(more.getRecyclerview(), 1).get(0);
        assertEquals("用户0031", text(holder, R.id.item_title));
        // Tapping the amount offers to call the holder at its mobile.
        tap(holder, R.id.tv_money);
        Dialog call = latestDialog();
        assertEquals("联系商家", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(HOLDER, ((TextView) call.findViewById(R.id.tv_tele)).getText().toString());
        tap(call.getWindow().getDecorView(), R.id.btn_negative);

        click(list, R.id.head_btn_submit);
        KtVouchersTradeListActivity trades = next(KtVouchersTradeListActivity.class);
        assertTrue(latestDialog() instanceof LoadingDialog);
        // The loading dialog belongs to the trade screen: its context wraps that activity.
        assertSame(trades, ((ContextWrapper) latestDialog().getContext()).getBaseContext());
        rows = rows(trades.getRecyclerview(), 2);
        // Newest first: the 5.00 gift, then the seed's 30.00 one.
        assertEquals("赠送给用户0031(13900000031)", text(rows.get(0), R.id.item_title));
        assertEquals("-5.00", text(rows.get(0), R.id.tv_money));
        assertEquals("-30.00", text(rows.get(1), R.id.tv_money));

        KtVouchersTradeListActivity.Companion.start(other);
        trades = next(KtVouchersTradeListActivity.class);
        // Started for the second user, the list shows just that user's 5.00 gift.
        assertEquals("-5.00", text(rows(trades.getRecyclerview(), 1).get(0), R.id.tv_money));
    }
}
