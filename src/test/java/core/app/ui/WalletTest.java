/*
 * Drives the wallet screens as a user would. Each test logs in the seed user through
 * WalletSteps.login and prepares cards and balances with direct backend calls. It then opens
 * WalletActivity from the main menu or the drawer and checks the balances, the settlement card,
 * recharge with an SMS code, or withdrawal after the trade password. Screens fill their text after
 * backend replies, so each read that depends on a reply goes through waitForText or waitFor. The
 * helpers here read views, wait for started activities and tap the menu and drawer entries.
 */
package core.app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StubBackend;

import cn.vsf.weishoufu.R;
import core.app.bean.MainMenuItem;
import core.app.constant.UserCache;
import start.BackendTestRunner;

import static core.app.ui.WalletSteps.CCB_DEBIT;
import static core.app.ui.WalletSteps.CCB_MOBILE;
import static core.app.ui.WalletSteps.ICBC_DEBIT;
import static core.app.ui.WalletSteps.ICBC_MOBILE;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.addCard;
import static core.app.ui.WalletSteps.login;
import static core.app.ui.WalletSteps.recharge;
import static core.app.ui.WalletSteps.tapTip;
import static core.app.ui.WalletSteps.typePwd;
import static core.app.ui.WalletSteps.waitLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class WalletTest {

    /**
     * The view is cast, so the id must name a TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(final android.app.Activity activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The match is exact, so "99.4" would not pass for "99.40".
                return text.equals(text(activity, id));
            }
        });
    }

    /** Waits for the app to start an activity, then builds it. */
    static <T extends android.app.Activity> T nextWhenStarted(Class<T> cls) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the intent in place for next to take and build. An activity
                // started after a backend reply would otherwise not be there yet.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return next(cls);
    }

    /** Taps an entry of the drawer's header. */
    static void drawerEntry(XSFMainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id).performClick();
        // Runs what the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Menu item 1 opens the wallet from the main screen. */
    static WalletActivity openFromMenu(XSFMainActivity main) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the logged-in user's menu, seven items with the first at button_status
                // 1, so the click doesn't land on a grid that isn't filled yet.
                return grid.getCount() == 7 && ((MainMenuItem) grid.getItemAtPosition(0)).button_status == 1;
            }
        });
        grid.performItemClick(null, 0, 0);
        return next(WalletActivity.class);
    }

    /** Balance, 7-day figures and the settlement card; the one-time tip; switching the settlement card. */
    @Test
    public void walletShowsBalanceAndSwitchesSettlementCard() throws Exception {
        XSFMainActivity main = login();
        String icbc = addCard(ICBC_DEBIT, ICBC_MOBILE, 1);
        addCard(CCB_DEBIT, CCB_MOBILE, 1);
        recharge(icbc, ICBC_MOBILE, "100");

        WalletActivity wallet = openFromMenu(main);
        // Recharging 100 leaves 99.40 after the 0.60 fee. The seven-day income shows the same, and
        // the outcome is zero.
        waitForText(wallet, R.id.tv_total, "99.40");
        assertEquals("99.40", text(wallet, R.id.tv_income));
        assertEquals("0.00", text(wallet, R.id.tv_outcome));
        assertEquals("中国工商银行-牡丹灵通卡", text(wallet, R.id.tv_bankname));
        // The first debit card added is the settlement card, and its number shows only its first
        // and last four digits.
        assertEquals("6222 **** **** 3115", text(wallet, R.id.tv_bottom));
        // The tip shows on the first visit, and tapTip returning true proves it did.
        assertTrue(tapTip());

        click(wallet, R.id.tv_switch);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The card picker is the dialog that holds the add-bank entry, and the wait ends
                // once it is showing.
                return dialog.isShowing() && dialog.findViewById(R.id.tv_addbank) != null;
            }
        });
        ListView cards = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, cards.getCount());
        // Position 1 is the second card added, the CCB debit card, which becomes the settlement
        // card.
        cards.performItemClick(null, 1, 1);
        waitForToast("已保存结算卡设置");
        assertEquals("中国建设银行-龙卡储蓄卡", text(wallet, R.id.tv_bankname));

        // The drawer's wallet entry shows the new settlement card; the tip doesn't come again.
        click(main, R.id.title_bar_personal_btn);
        drawerEntry(main, R.id.linear_bag);
        WalletActivity again = next(WalletActivity.class);
        waitForText(again, R.id.tv_bankname, "中国建设银行-龙卡储蓄卡");
        // On the second visit there is no tip to tap.
        assertFalse(tapTip());
    }

    /** Choose a card, an amount with its fee, the SMS code dialog (empty, resend, the code), the result. */
    @Test
    public void rechargeWithSmsCode() throws Exception {
        XSFMainActivity main = login();
        addCard(ICBC_DEBIT, ICBC_MOBILE, 1);
        addCard(CCB_DEBIT, CCB_MOBILE, 1);
        WalletActivity wallet = openFromMenu(main);
        waitLoaded(); // the layout already reads 0.00
        waitForText(wallet, R.id.tv_total, "0.00");
        tapTip();

        click(wallet, R.id.btn_putin);
        final WalletPutinActivity putin = next(WalletPutinActivity.class);
        // The recharge screen preselects the settlement card.
        waitForText(putin, R.id.btn_bank, "中国工商银行-牡丹灵通卡|6222 **** **** 3115");
        click(putin, R.id.relative_bank);
        ListView cards = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        cards.performItemClick(null, 1, 1);
        assertEquals("中国建设银行-龙卡储蓄卡|6217 **** **** 1118", text(putin, R.id.btn_bank));

        type(putin, R.id.et_total, "200");
        // The fee is 200 × 0.006 = 1.20, so 198.80 reaches the balance.
        assertEquals("1.20", text(putin, R.id.et_service_fee));
        assertEquals("198.80", text(putin, R.id.et_fact_fee));
        click(putin, R.id.btn_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.edit_code) != null;
            }
        });
        final Dialog codeDialog = ShadowDialog.getLatestDialog();
        // Confirming with the code field empty is refused with a toast.
        codeDialog.findViewById(R.id.btn_positive).performClick();
        waitForToast("请输入验证码");

        TextView resend = (TextView) codeDialog.findViewById(R.id.tv_code);
        // Resend stays disabled while the countdown from the first send runs.
        assertFalse(resend.isEnabled());
        // The countdown ticks by the wall clock and is posted by the looper clock (see LoginTest).
        for (int second = 0; second < 3000 && !resend.isEnabled(); second++) {
            // Advances one second of looper time per turn, for at most 3000 turns, until the
            // countdown enables the button again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The resend sends a new code, which is then read from the backend for the CCB card's
        // mobile.
        resend.performClick();
        waitForToast("验证码发送成功");
        ((TextView) codeDialog.findViewById(R.id.edit_code)).setText(StubBackend.start().lastSmsCode(CCB_MOBILE));
        // Entering the code is enough: the dialog closes and the recharge goes through without a
        // button press.
        assertFalse(codeDialog.isShowing());
        KtWalletResultActivity result = nextWhenStarted(KtWalletResultActivity.class);
        assertEquals("充值详情", text(result, R.id.head_title));
        assertEquals("充值成功", text(result, R.id.tv_status));
        assertEquals("中国建设银行-龙卡储蓄卡 6217 **** **** 1118", text(result, R.id.tv_bank));
        // The first character is the fullwidth sign U+FFE5, followed by the amount ordered, not
        // the net.
        assertEquals("\uffe5200.00", text(result, R.id.tv_money));

        // The wallet opened again shows the net 198.80.
        waitForText(openFromMenu(main), R.id.tv_total, "198.80");
    }

    /** The trade password, then the withdrawal to the settlement card; an amount over the balance is refused. */
    @Test
    public void withdrawAfterTradePassword() throws Exception {
        XSFMainActivity main = login();
        recharge(addCard(ICBC_DEBIT, ICBC_MOBILE, 1), ICBC_MOBILE, "100");
        // The drawer refreshes the cached balance that the withdraw screen shows.
        click(main, R.id.title_bar_personal_btn);
        // Opening the drawer updates the cached userWallet. The withdraw screen reads that cached
        // value, so the test waits for 99.40 there first.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "99.40".equals(UserCache.getUserStatus().userWallet);
            }
        });
        WalletActivity wallet = openFromMenu(main);
        waitForText(wallet, R.id.tv_bankname, "中国工商银行-牡丹灵通卡");
        tapTip();

        click(wallet, R.id.btn_takeout);
        WalletTakeoutActivity takeout = next(WalletTakeoutActivity.class);
        assertEquals("99.40", text(takeout, R.id.tv_total));
        assertEquals("提现至 中国工商银行-牡丹灵通卡|6222 **** **** 3115", text(takeout, R.id.tv_bankcard_infor));
        type(takeout, R.id.et_total, "200");
        // 200 is over the 99.40 balance, yet the screen still shows a net of 195.00, 5.00 below
        // the amount. The refusal only comes from the backend after the password.
        assertEquals("195.00", text(takeout, R.id.et_fact_fee));
        click(takeout, R.id.btn_submit);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        waitForToast("余额不足");
        // Closing this screen lets the next tap open a fresh one.
        takeout.finish();

        click(wallet, R.id.btn_takeout);
        takeout = next(WalletTakeoutActivity.class);
        type(takeout, R.id.et_total, "50");
        click(takeout, R.id.btn_submit);
        InputTradePwdActivity pwd = next(InputTradePwdActivity.class);
        typePwd(pwd, SEED_PWD);
        KtWalletResultActivity result = nextWhenStarted(KtWalletResultActivity.class);
        // The keypad screen closes once the withdrawal is accepted.
        assertTrue(pwd.isFinishing());
        assertEquals("提现详情", text(result, R.id.head_title));
        assertEquals("提现申请提交成功", text(result, R.id.tv_status));
        assertEquals("中国工商银行-牡丹灵通卡 6222 **** **** 3115", text(result, R.id.tv_bank));
        assertEquals("\uffe550.00", text(result, R.id.tv_money));

        WalletActivity after = openFromMenu(main);
        // The balance is 99.40 − 50 = 49.40, and the 50.00 now counts as the seven-day outcome.
        waitForText(after, R.id.tv_total, "49.40");
        assertEquals("50.00", text(after, R.id.tv_outcome));
    }

    /** Without cards the wallet offers to add one; the withdraw screen without a card closes. */
    @Test
    public void withdrawNeedsACard() throws Exception {
        XSFMainActivity main = login();
        WalletActivity wallet = openFromMenu(main);
        waitLoaded(); // the layout already reads 0.00
        waitForText(wallet, R.id.tv_total, "0.00");
        click(wallet, R.id.btn_putin);
        // With no card at all, recharge offers to add a bank card.
        assertEquals("检测到您未添加银行卡,是否前往添加", alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(wallet, R.id.btn_takeout);
        // Withdrawal asks for a debit card specifically, and confirming opens BankListActivity.
        assertEquals("检测到您未添加储蓄卡,是否前往添加", alertMessage());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's posted work so that the next activity is started.
        shadowOf(Looper.getMainLooper()).idle();
        next(BankListActivity.class);

        // Started without a card, the withdraw screen shows a toast and finishes at once.
        WalletTakeoutActivity.start(null);
        WalletTakeoutActivity takeout = next(WalletTakeoutActivity.class);
        assertEquals("请先选择提现银行卡", ShadowToast.getTextOfLatestToast());
        assertTrue(takeout.isFinishing());
    }

    /**
     * The message of the latest AlertDialog, as text.
     */
    static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
