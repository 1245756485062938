/*
 * Pays another user, found by phone, from the seed account by balance and by bank card, and checks
 * the refusals for an unknown payee, a missing amount, a balance that is too small and paying
 * oneself. login builds a fixed chain of accounts, the payee under a superior under the seed user,
 * with 500 on the seed. Each test then goes search, pay screen, detail screen, then either the
 * trade password or the card picker and SMS code dialog. The dialog helpers poll latestDialog
 * until it shows and holds a view marking the wanted dialog, so they must be called after the tap
 * that opens it; OrderPayTest reuses them.
 */
package core.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.PayHelper;
import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.app.bean.BankListItem;
import start.BackendTestRunner;

import static core.app.ui.CollectionMoneyTest.nextWhenStarted;
import static core.app.ui.CollectionMoneyTest.text;
import static core.app.ui.PaySteps.SEED_MOBILE;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class PayUserTest {

    static final String PAYEE = "13900000012";
    static final String SUPERIOR = "13900000013";

    /** Unknown phone, empty amount, then a balance payment with a chosen reason; money, fees and profit move. */
    @Test
    public void payUserFromBalance() throws Exception {
        XSFMainActivity main = login();
        // A number no account has. The search reports it at once, and submitting anyway is refused
        // with its own message.
        QrcodeUserPayActivity unknown = searchPayee(main, "13900000099");
        waitForToast("用户不存在");
        click(unknown, R.id.btn_submit);
        waitForToast("此手机号用户不存在");

        QrcodeUserPayActivity pay = searchPayee(main, PAYEE);
        waitFor(shows(pay, R.id.tv_name, "赵商户"));
        click(pay, R.id.btn_submit);
        waitForToast("请输入金额");
        type(pay, R.id.et_sum, "100");
        click(pay, R.id.btn_submit);
        QrcodePayDetailActivity detail = next(QrcodePayDetailActivity.class);
        // The detail screen shows the amount as typed, without decimals.
        assertEquals("100", text(detail, R.id.tv_total_fee));
        waitFor(shows(detail, R.id.tv_name, "赵商户(" + PAYEE + ")"));
        waitFor(shows(detail, R.id.tv_way, "余额支付"));
        // The first tap is answered with the default reason 货款; only the second tap opens the
        // reason picker.
        click(detail, R.id.tv_reason);
        waitFor(shows(detail, R.id.tv_reason, "货款"));
        click(detail, R.id.tv_reason);
        choose(latestDialog(), "服务费");
        assertEquals("服务费", text(detail, R.id.tv_reason));

        click(detail, R.id.btn_submit);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        KtTransferResultActivity result = nextWhenStarted(KtTransferResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_status));
        assertEquals("向赵商户(" + PAYEE + ")付款", text(result, R.id.tv_bank));
        assertEquals("￥100.00", text(result, R.id.tv_money));
        assertTrue(detail.isFinishing());

        // After a balance payment the seed loses exactly 100, the payee gets 99.62 after a 0.38
        // fee, and the superior gets 0.07. Each account's bill list must hold exactly the one line
        // shown.
        assertEquals("400.00", PayHelper.balance(SEED_MOBILE));
        assertEquals("99.62", PayHelper.balance(PAYEE));
        assertEquals("0.07", PayHelper.balance(SUPERIOR));
        assertEquals(Arrays.asList("4 付款 -100.00 0.00"), PayHelper.bills(SEED_MOBILE));
        assertEquals(Arrays.asList("3 收款 99.62 0.38"), PayHelper.bills(PAYEE));
        assertEquals(Arrays.asList("7 分润 0.07 0.00"), PayHelper.bills(SUPERIOR));
    }

    /** The card's bank sends a code: a wrong one is refused, the right one pays; the balance is untouched. */
    @Test
    public void payUserByCard() throws Exception {
        XSFMainActivity main = login();
        String card = PayHelper.addCard(SEED_MOBILE, "13800000001");
        QrcodeUserPayActivity pay = searchPayee(main, PAYEE);
        waitFor(shows(pay, R.id.tv_name, "赵商户"));
        type(pay, R.id.et_sum, "100");
        click(pay, R.id.btn_submit);
        QrcodePayDetailActivity detail = next(QrcodePayDetailActivity.class);
        waitFor(shows(detail, R.id.tv_way, "余额支付"));
        click(detail, R.id.tv_way);
        choose(latestDialog(), "银行卡支付");
        assertEquals("银行卡支付", text(detail, R.id.tv_way));

        click(detail, R.id.btn_submit);
        pickCard(card);
        // After the wrong code is refused, submit is tapped again before the right code is
        // entered, since enterSentCode waits for the code dialog to be showing.
        enterCode("000000");
        waitForToast("验证码错误");
        click(detail, R.id.btn_submit);
        enterSentCode("13800000001");
        KtTransferResultActivity result = nextWhenStarted(KtTransferResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_status));
        assertEquals("￥100.00", text(result, R.id.tv_money));

        // A card payment leaves the seed's 500 as it was and gives the payee 99.45, which is 0.17
        // less than the 99.62 of a balance payment.
        assertEquals("500.00", PayHelper.balance(SEED_MOBILE));
        assertEquals("99.45", PayHelper.balance(PAYEE));
        assertTrue(PayHelper.cardUsed(card));
        assertEquals(Arrays.asList("4 付款 -100.00 0.00"), PayHelper.bills(SEED_MOBILE));
    }

    /** The stand-in refuses a balance payment beyond the balance and one to oneself. */
    @Test
    public void balancePaymentRefusals() throws Exception {
        XSFMainActivity main = login();
        // 600 is above the 500 that login sets, so the payment is refused after the trade password
        // is entered.
        QrcodePayDetailActivity detail = payDetail(main, PAYEE, "600");
        click(detail, R.id.btn_submit);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        waitForToast("支付失败:余额不足");

        // The seed's own number, so payDetail expects the seed's name on the pay screen.
        detail = payDetail(main, SEED_MOBILE, "10");
        click(detail, R.id.btn_submit);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        waitForToast("支付失败:不能向自己付款");
        // Neither refusal moved any money on either side.
        assertEquals("500.00", PayHelper.balance(SEED_MOBILE));
        assertEquals("0.00", PayHelper.balance(PAYEE));
    }

    /**
     * SUPERIOR is added before PAYEE names it as the third argument, so the chain runs seed,
     * superior, payee.
     */
    static XSFMainActivity login() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        PayHelper.addUser(SUPERIOR, "钱上级", SEED_MOBILE);
        PayHelper.addUser(PAYEE, "赵商户", SUPERIOR);
        PayHelper.setBalance(SEED_MOBILE, "500");
        return main;
    }

    /** Search (drawer) by phone: more than 10 digits open the pay screen. */
    static QrcodeUserPayActivity searchPayee(XSFMainActivity main, String mobile) {
        // The search screen finishes itself once the number is typed and hands over to the pay
        // screen without another tap.
        click(main, R.id.btn_search);
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.et_search, mobile);
        assertTrue(search.isFinishing());
        return next(QrcodeUserPayActivity.class);
    }

    static QrcodePayDetailActivity payDetail(XSFMainActivity main, String mobile, String amount) throws Exception {
        QrcodeUserPayActivity pay = searchPayee(main, mobile);
        // Paying oneself shows the seed's own name; any other number used here shows the payee's
        // name.
        waitFor(shows(pay, R.id.tv_name, SEED_MOBILE.equals(mobile) ? "王服务商" : "赵商户"));
        type(pay, R.id.et_sum, amount);
        click(pay, R.id.btn_submit);
        QrcodePayDetailActivity detail = next(QrcodePayDetailActivity.class);
        waitFor(shows(detail, R.id.tv_way, "余额支付"));
        return detail;
    }

    /** Taps the row of this card in the card picker dialog, once it has opened with its cards. */
    static void pickCard(String cardId) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tv_addbank marks the card picker among the dialogs.
                return latestDialog() != null && latestDialog().isShowing()
                        && latestDialog().findViewById(R.id.tv_addbank) != null;
            }
        });
        tapCard((ListView) latestDialog().findViewById(R.id.listview), cardId);
    }

    /** Taps the row of this card once the list shows it. */
    static void tapCard(final ListView list, final String cardId) throws Exception {
        // A one-element array lets the polling callback report the row it found. The -1 is
        // replaced once the callback returns true.
        final int[] row = {-1};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows that are not BankListItem are skipped, and the first row with a matching
                // cardId wins.
                for (int i = 0; i < list.getCount(); i++) {
                    Object item = list.getItemAtPosition(i);
                    if (item instanceof BankListItem && cardId.equals(((BankListItem) item).cardId)) {
                        row[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        // row[0] is set by this point, because waitFor has returned only after the callback
        // returned true.
        list.performItemClick(null, row[0], row[0]);
    }

    /** Taps the row of a picker dialog (pay methods, reasons) whose text is this. */
    static void choose(Dialog dialog, String text) {
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        // Pay-method rows are matched on their name, and any other row on String.valueOf of the
        // item.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            String label = item instanceof core.app.bean.PayPassListItem
                    ? ((core.app.bean.PayPassListItem) item).name : String.valueOf(item);
            if (text.equals(label)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails here with the missing label, rather than leaving a later check to fail.
        throw new AssertionError("no row " + text);
    }

    /** The code the bank sent by SMS to the card's phone, typed once the dialog has opened. */
    static void enterSentCode(String cardMobile) throws Exception {
        // The code is read from the stub only once the dialog shows, as the last code sent to the
        // card's phone.
        awaitCodeDialog();
        ((TextView) latestDialog().findViewById(R.id.edit_code)).setText(StubBackend.start().lastSmsCode(cardMobile));
    }

    /** The SMS code dialog opens once the payment order is made; six digits submit it. */
    static void enterCode(String code) throws Exception {
        awaitCodeDialog();
        ((TextView) latestDialog().findViewById(R.id.edit_code)).setText(code);
    }

    static void awaitCodeDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // edit_code marks the SMS code dialog.
                return latestDialog() != null && latestDialog().isShowing()
                        && latestDialog().findViewById(R.id.edit_code) != null;
            }
        });
    }

    static Callable<Boolean> shows(final Activity activity, final int id, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares against text() on every poll, so the condition turns true as soon as
                // the view is updated.
                return value.equals(text(activity, id));
            }
        };
    }
}
