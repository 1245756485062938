/*
 * End-to-end checks of giving vouchers with VouchersSendActivity: the seed user gives from its own
 * stock, and a holder passes one issuer's vouchers back. The tests switch users with loginAs and
 * read the results on the voucher list, detail and trade list screens of both sides, against the
 * backend that BackendTestRunner runs. waitForText and submit are the shared steps.
 */
package core.app.ui;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import backend.VoucherTestHooks;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import start.BackendTestRunner;

import static core.app.ui.KtVouchersDetailActivityTest.openRow;
import static core.app.ui.KtVouchersListActivityTest.text;
import static core.app.ui.VoucherSteps.SEED;
import static core.app.ui.VoucherSteps.give;
import static core.app.ui.VoucherSteps.loginAs;
import static core.app.ui.VoucherSteps.openVouchers;
import static core.app.ui.VoucherSteps.rows;
import static core.app.ui.VoucherSteps.tapTip;
import static core.app.ui.VoucherSteps.verifyTradePassword;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class VouchersSendActivityTest {

    /**
     * Polls until the text equals this exactly, since these screens fill their fields only after a
     * backend reply.
     */
    static void waitForText(final TextView view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Types the amount, submits, passes the trade password step and waits for the reply. */
    static void submit(VouchersSendActivity send, String amount, String reply) throws Exception {
        // The order is fixed: amount, submit button, the trade password keypad, then the toast
        // that carries the reply.
        type(send, R.id.et_sum, amount);
        click(send, R.id.btn_submit);
        verifyTradePassword();
        waitForToast(reply);
    }

    /** The own stock to a registered user: refused for an unknown phone, an empty amount and more than the stock. */
    @Test
    public void giveOwnVouchers() throws Exception {
        XSFMainActivity main = startApp();
        tapTip();
        // Registering this phone first makes it a known recipient; the test then switches back to
        // the seed user, who gives.
        loginNewUser(main, "13900000041");
        loginAs(SEED);
        ActivityController<KtVouchersListActivity> listing = openVouchers(main);
        KtVouchersListActivity list = listing.get();
        tapTip();
        click(list, R.id.btn_send);
        VouchersSendActivity send = next(VouchersSendActivity.class);
        // The seed user's stock before any gift.
        waitForText(send.tv_money, "可用购物券: 50000.00");
        // With no amount, the refusal comes without the trade password step that submit would
        // otherwise go through.
        click(send, R.id.btn_submit);
        waitForToast("请输入金额");

        type(send, R.id.et_tele, "13911112222");
        submit(send, "10", "用户不存在");
        type(send, R.id.et_tele, "13900000041");
        // Typing a registered phone fills in the recipient's name.
        waitForText(send.tv_name, "用户0041");
        // One cent over the 50000.00 stock. A refusal leaves the screen open, while the success
        // below closes it.
        submit(send, "50000.01", "购物券余额不足");
        assertFalse(send.isFinishing());
        submit(send, "100", "赠送成功!");
        assertTrue(send.isFinishing());

        // Pausing and resuming the list makes it show the new stock: 50000.00 − 100 = 49900.00.
        listing.pause().resume();
        waitForText(list.getTvMoney(), "49900.00");
        click(list, R.id.head_btn_submit);
        KtVouchersTradeListActivity trades = next(KtVouchersTradeListActivity.class);
        View row = rows(trades.getRecyclerview(), 1).get(0);
        assertEquals("赠送给用户0041(13900000041)", text(row, R.id.item_title));
        assertEquals("-100.00", text(row, R.id.tv_money));

        loginAs("13900000041");
        YActivityM.jump(KtVouchersListActivity.class);
        list = next(KtVouchersListActivity.class);
        tapTip();
        // On the receiver's side the second list holds the received vouchers, with the row titled
        // by the giver's name.
        row = rows(list.getRecyclerview2(), 1).get(0);
        assertEquals("王服务商", text(row, R.id.item_title));
        assertEquals("100.00", text(row, R.id.tv_money));
        click(list, R.id.head_btn_submit);
        trades = next(KtVouchersTradeListActivity.class);
        row = rows(trades.getRecyclerview(), 1).get(0);
        assertEquals("王服务商(13800000000)赠送", text(row, R.id.item_title));
        assertEquals("+100.00", text(row, R.id.tv_money));
    }

    /**
     * A holder passes on one issuer's vouchers: only that issuer's holding counts, and it goes back
     * into the issuer's stock.
     */
    @Test
    public void passOnReceivedVouchers() throws Exception {
        XSFMainActivity main = startApp();
        tapTip();
        loginNewUser(main, "13900000051");
        // A new user sets a trade password on first login, and the gift below goes through that
        // password.
        typePwd(next(FirstTradePwdActivity.class), SEED_PWD);
        waitForToast("设置成功");
        loginAs(SEED);
        give(Integer.parseInt(LoginControl.getUserId()), "13900000051", "30.00");
        // A second holding of 100.00, so the list has two rows and the send screen must count only
        // the chosen issuer's 30.00.
        VoucherTestHooks.hold("13900000051", "13700000001", "100.00");

        loginAs("13900000051");
        YActivityM.jump(KtVouchersListActivity.class);
        KtVouchersListActivity list = next(KtVouchersListActivity.class);
        tapTip();
        List<View> rows = rows(list.getRecyclerview2(), 2);
        KtVouchersDetailActivity detail = openRow(rows.get(0), "王服务商");
        assertEquals("30.00", detail.getTvMoney().getText().toString());
        click(detail, R.id.btn_send);
        VouchersSendActivity send = next(VouchersSendActivity.class);
        // Shows 30.00, not the 130.00 across both rows.
        assertEquals("可用购物券: 30.00", send.tv_money.getText().toString());
        type(send, R.id.et_tele, SEED);
        waitForText(send.tv_name, "王服务商");
        // One cent over the 30.00 holding is refused.
        submit(send, "30.01", "购物券余额不足");
        submit(send, "30", "赠送成功!");

        loginAs(SEED);
        list = openVouchers(main).get();
        tapTip();
        // The 30.00 given out came back into the seed user's stock: 50000.00 − 30.00 + 30.00 =
        // 50000.00.
        waitForText(list.getTvMoney(), "50000.00");
    }
}
