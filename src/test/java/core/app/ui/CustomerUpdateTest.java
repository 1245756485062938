/*
 * Robolectric tests of raising a junior's level from that junior's home page, paid from the seed
 * user's balance or by bank card with an SMS code. openUpgrade seeds one junior, sets its status
 * to 4, opens its home page and waits for the upgrade screen's level list. choosePay taps a pay
 * method by its id. Balance payment passes through the trade password screen, and card payment
 * passes through the card list and PayUserTest's code dialog. Each test then checks the junior's
 * type, the seed user's balance and the last bill through CustomerTestData.
 */
package core.app.ui;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.CustomerTestData;
import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.app.bean.CustomerUpdateTypeItem;
import core.app.bean.PayPassListItem;
import start.BackendTestRunner;

import static core.app.ui.PayUserTest.awaitCodeDialog;
import static core.app.ui.PayUserTest.enterCode;
import static core.app.ui.PayUserTest.enterSentCode;
import static core.app.ui.PayUserTest.tapCard;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class CustomerUpdateTest {

    /**
     * The same seed user as in CustomerManagerTest, so the balance and bills checked here belong
     * to the reviewer that seedWithJuniors logs in.
     */
    static final String SEED_MOBILE = CustomerManagerTest.SEED_MOBILE;

    /** A certified customer's home page, "为他升级", and the upgrade screen once it has loaded. */
    static CustomerUpdateActivity openUpgrade(String junior) throws Exception {
        XSFMainActivity main = CustomerManagerTest.seedWithJuniors(junior);
        // Status 4 is what approving sets in CheckDetailTest, so the junior counts as certified
        // before its home page opens.
        CustomerTestData.setStatus(junior, 4);
        click(PersonMainTest.openFirstCustomer(main), R.id.head_btn_submit);
        final CustomerUpdateActivity update = next(CustomerUpdateActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The level list loads asynchronously; while the adapter is empty, no levels or
                // price are shown yet.
                return update.typeAdapter.getCount() > 0;
            }
        });
        return update;
    }

    /** Taps the pay method of this id in the screen's list. */
    static void choosePay(CustomerUpdateActivity update, String id) {
        GridView pays = (GridView) update.findViewById(R.id.update_pay_sv);
        // Pay methods are matched by id, not position, so their order in the list does not matter;
        // a missing id fails with the id in the message.
        for (int i = 0; i < pays.getCount(); i++) {
            if (id.equals(((PayPassListItem) pays.getItemAtPosition(i)).id)) {
                pays.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no pay method " + id);
    }

    static String price(CustomerUpdateActivity update) {
        return ((TextView) update.findViewById(R.id.tv_price)).getText().toString();
    }

    /** Pay by balance: the levels above the customer's, the price, the level raised, the balance charged. */
    @Test
    public void upgradeByBalance() throws Exception {
        String junior = "13900000501";
        CustomerUpdateActivity update = openUpgrade(junior);
        assertEquals("用户0501-" + junior, ((TextView) update.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("游客", ((TextView) update.findViewById(R.id.tv_type)).getText().toString());
        // Three levels above 游客 are offered; the first, 会员, is selected at first and priced at
        // 99.00.
        assertEquals(3, update.typeAdapter.getCount());
        assertEquals("会员", update.typeAdapter.getItem(0).name);
        assertEquals("支付金额: 99.00 元", price(update));
        GridView types = (GridView) update.findViewById(R.id.update_type_sv);
        // Index 1 is the level priced at 299.00, with a repertory of 10.
        types.performItemClick(null, 1, 1);
        assertEquals("支付金额: 299.00 元", price(update));
        assertEquals(10, ((CustomerUpdateTypeItem) types.getItemAtPosition(1)).repertory);

        // 500.00 − 299.00 leaves the 201.00 asserted after the upgrade.
        CustomerTestData.setBalance(SEED_MOBILE, "500.00");
        // Id "4" pays from the balance and "5" by card, as the two pay tests use them.
        choosePay(update, "4");
        click(update, R.id.btn_submit);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The success dialog is recognised by its item_title view, so an earlier dialog
                // without it does not end the wait.
                return latestDialog() != null && latestDialog().isShowing()
                        && latestDialog().findViewById(R.id.item_title) != null;
            }
        });
        Dialog success = latestDialog();
        assertEquals("用户0501 已成功升级为商户",
                ((TextView) success.findViewById(R.id.item_title)).getText().toString());
        assertEquals(3, CustomerTestData.type(junior));
        assertEquals("201.00", CustomerTestData.balance(SEED_MOBILE));
        // The bill reads as a code, the signed amount and the junior: "5 -299.00 13900000501".
        assertEquals("5 -299.00 " + junior, CustomerTestData.lastBill(SEED_MOBILE));

        // Confirming opens customer management, whose stock total must read 29 once loaded.
        success.findViewById(R.id.btn_positive).performClick();
        CustomerManagerActivity manager = next(CustomerManagerActivity.class);
        final TextView stock = (TextView) manager.findViewById(R.id.cutomer_manager_total_stock);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "29".equals(stock.getText().toString());
            }
        });
    }

    /** Pay by card: the card picked, the code sent to the card's phone confirms; the balance is untouched. */
    @Test
    public void upgradeByCard() throws Exception {
        String junior = "13900000601";
        CustomerUpdateActivity update = openUpgrade(junior);
        // addCard registers a card for the seed user with phone 13700000001, where the code goes,
        // and returns the id tapCard looks for.
        String card = CustomerTestData.addCard(SEED_MOBILE, "13700000001");
        choosePay(update, "5");
        click(update, R.id.btn_submit);
        ActionBankListActivity cards = next(ActionBankListActivity.class);
        tapCard(cards.listview, card);
        assertTrue(cards.isFinishing());
        // The code sent to the card's phone confirms the 99.00 会员 upgrade; it is charged to the
        // card, so the balance stays 0.00.
        enterSentCode("13700000001");
        waitForToast("用户0601已成功升级为会员");
        assertTrue(update.isFinishing());
        assertEquals(2, CustomerTestData.type(junior));
        assertEquals("5 -99.00 " + junior, CustomerTestData.lastBill(SEED_MOBILE));
        assertEquals("0.00", CustomerTestData.balance(SEED_MOBILE));
    }

    /** By balance, the balance must cover the price. */
    @Test
    public void balanceUpgradeNeedsFunds() throws Exception {
        String junior = "13900000701";
        CustomerUpdateActivity update = openUpgrade(junior);
        choosePay(update, "4");
        // 98.99 is one cent short of 99.00, the price of 会员, which is selected by default.
        CustomerTestData.setBalance(SEED_MOBILE, "98.99");
        click(update, R.id.btn_submit);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        waitForToast("余额不足");
        assertFalse(update.isFinishing());
        // The refused payment leaves the junior at type 1, the balance at 98.99 and no bill.
        assertEquals(1, CustomerTestData.type(junior));
        assertEquals("98.99", CustomerTestData.balance(SEED_MOBILE));
        assertEquals(null, CustomerTestData.lastBill(SEED_MOBILE));
    }

    /** By card, only the code sent for that order applies the upgrade. */
    @Test
    public void cardUpgradeTakesOnlyTheSentCode() throws Exception {
        String junior = "13900000801";
        CustomerUpdateActivity update = openUpgrade(junior);
        String card = CustomerTestData.addCard(SEED_MOBILE, "13700000002");
        choosePay(update, "5");
        click(update, R.id.btn_submit);
        tapCard(next(ActionBankListActivity.class).listview, card);
        awaitCodeDialog();
        String sent = StubBackend.start().lastSmsCode("13700000002");
        // Enters a code that surely differs from the sent one: 111111 when 000000 was sent,
        // otherwise 000000.
        enterCode(sent.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        assertFalse(update.isFinishing());
        // After the wrong code, the junior stays at type 1 and no bill is written.
        assertEquals(1, CustomerTestData.type(junior));
        assertEquals(null, CustomerTestData.lastBill(SEED_MOBILE));
    }
}
