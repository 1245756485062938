package core.app.ui;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.bean.MainMenuItem;
import start.BackendTestRunner;

import static core.app.ui.WalletSteps.CCB_DEBIT;
import static core.app.ui.WalletSteps.CCB_MOBILE;
import static core.app.ui.WalletSteps.ICBC_DEBIT;
import static core.app.ui.WalletSteps.ICBC_MOBILE;
import static core.app.ui.WalletSteps.addCard;
import static core.app.ui.WalletSteps.login;
import static core.app.ui.WalletSteps.recharge;
import static core.app.ui.WalletSteps.tapTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class WalletTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(final android.app.Activity activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    /** Taps an entry of the drawer's header. */
    static void drawerEntry(XSFMainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Menu item 1 opens the wallet from the main screen. */
    static WalletActivity openFromMenu(XSFMainActivity main) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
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
        waitForText(wallet, R.id.tv_total, "99.40");
        assertEquals("99.40", text(wallet, R.id.tv_income));
        assertEquals("0.00", text(wallet, R.id.tv_outcome));
        assertEquals("中国工商银行-牡丹灵通卡", text(wallet, R.id.tv_bankname));
        assertEquals("6222 **** **** 3115", text(wallet, R.id.tv_bottom));
        assertTrue(tapTip());

        click(wallet, R.id.tv_switch);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog.isShowing() && dialog.findViewById(R.id.tv_addbank) != null;
            }
        });
        ListView cards = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, cards.getCount());
        cards.performItemClick(null, 1, 1);
        waitForToast("已保存结算卡设置");
        assertEquals("中国建设银行-龙卡储蓄卡", text(wallet, R.id.tv_bankname));

        // The drawer's wallet entry shows the new settlement card; the tip doesn't come again.
        click(main, R.id.title_bar_personal_btn);
        drawerEntry(main, R.id.linear_bag);
        WalletActivity again = next(WalletActivity.class);
        waitForText(again, R.id.tv_bankname, "中国建设银行-龙卡储蓄卡");
        assertFalse(tapTip());
    }
}
