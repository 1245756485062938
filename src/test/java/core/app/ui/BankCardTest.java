/*
 * Covers the bank card screens reached from the drawer: the list, a card's detail and deletion,
 * the two-step add flow for savings and credit cards, and the supported-banks list per channel.
 * Cards are seeded on the backend through WalletSteps.addCard. Results from child screens are
 * delivered by hand with receiveResult, using the intent captured by
 * peekNextStartedActivityForResult before next takes it off the queue; the list is expected to
 * refresh after that result.
 */
package core.app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.constant.UserCache;
import start.BackendTestRunner;

import static core.app.ui.WalletSteps.CCB_CREDIT;
import static core.app.ui.WalletSteps.CCB_MOBILE;
import static core.app.ui.WalletSteps.ICBC_DEBIT;
import static core.app.ui.WalletSteps.ICBC_MOBILE;
import static core.app.ui.WalletSteps.SEED_NAME;
import static core.app.ui.WalletSteps.addCard;
import static core.app.ui.WalletSteps.login;
import static core.app.ui.WalletSteps.tapTip;
import static core.app.ui.WalletTest.drawerEntry;
import static core.app.ui.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class BankCardTest {

    /** The drawer (which refreshes the user's certification), then its "my bank cards" entry. */
    static BankListActivity openBankList(XSFMainActivity main) throws Exception {
        click(main, R.id.title_bar_personal_btn);
        // The drawer entry is used only after the cached user status reads 4.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserCache.getUserStatus().status == 4;
            }
        });
        drawerEntry(main, R.id.linear_bank);
        return next(BankListActivity.class);
    }

    /**
     * Polls until the list holds exactly count rows, since rows arrive after the screen opens.
     */
    static void waitForCount(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == count;
            }
        });
    }

    static String rowText(ListView list, int position, int id) {
        // Builds the row view fresh from the adapter instead of reading a laid-out child, so rows
        // off screen can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list, a card's detail, deleting it (gone afterwards); the settlement card can't be deleted. */
    @Test
    public void listDetailAndDelete() throws Exception {
        XSFMainActivity main = login();
        // The ICBC card, added first, is the one that later refuses deletion.
        addCard(ICBC_DEBIT, ICBC_MOBILE, 1);
        addCard(CCB_CREDIT, CCB_MOBILE, 2);
        BankListActivity banks = openBankList(main);
        // The assertion expects a tip to be present on this first opening.
        assertTrue(tapTip());
        ListView list = (ListView) banks.findViewById(R.id.listview);
        waitForCount(list, 2);
        assertEquals("中国建设银行", rowText(list, 1, R.id.tv_bankname));
        assertEquals("龙卡信用卡", rowText(list, 1, R.id.tv_type));
        // The card number shows only its first and last four digits, in groups of four.
        assertEquals("4380 **** **** 1118", rowText(list, 1, R.id.tv_bottom));

        list.performItemClick(null, 1, 1);
        // The intent is captured with peek before next takes it, so the detail's result can be
        // returned to the list later.
        Intent detailIntent = shadowOf(banks).peekNextStartedActivityForResult().intent;
        BankDetailActivity detail = next(BankDetailActivity.class);
        assertEquals("中国建设银行-龙卡信用卡", text(detail, R.id.tv_bankname));
        assertEquals("95533", text(detail, R.id.acitvity_bank_detail_tv_number));
        click(detail, R.id.acitvity_bank_detail_tv_delete);
        assertEquals("确认删除银行卡", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功！");
        assertTrue(detail.isFinishing());
        // Returns the detail's finish to the list with result code 66; the list is then expected
        // to shrink to one row.
        shadowOf(banks).receiveResult(detailIntent, 66, null);
        waitForCount(list, 1);
        assertEquals("中国工商银行", rowText(list, 0, R.id.tv_bankname));

        // The remaining ICBC card is the settlement card, so confirming its deletion fails.
        list.performItemClick(null, 0, 0);
        BankDetailActivity settlement = next(BankDetailActivity.class);
        click(settlement, R.id.acitvity_bank_detail_tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除失败！");
    }

    /** Step 1 identifies the bank from the number; step 2 for a savings card, then for a credit card. */
    @Test
    public void addSavingsCardThenCreditCard() throws Exception {
        XSFMainActivity main = login();
        BankListActivity banks = openBankList(main);
        tapTip();
        ListView list = (ListView) banks.findViewById(R.id.listview);

        click(banks, R.id.head_help);
        Intent addIntent = shadowOf(banks).peekNextStartedActivityForResult().intent;
        AddBank1Activity step1 = next(AddBank1Activity.class);
        assertEquals(SEED_NAME, text(step1, R.id.et_name));
        // A number the bank lookup can't identify is refused before the valid ICBC debit number is
        // tried.
        type(step1, R.id.et_number, "6222020200112233116");
        click(step1, R.id.btn_submit);
        waitForToast("无法识别的卡号");
        type(step1, R.id.et_number, ICBC_DEBIT);
        click(step1, R.id.btn_submit);
        waitForToast("识别成功!");
        AddBank2Activity step2 = next(AddBank2Activity.class);
        assertEquals("中国工商银行-牡丹灵通卡", text(step2, R.id.tv_type));
        type(step2, R.id.et_tele, ICBC_MOBILE);
        click(step2, R.id.btn_submit);
        waitForToast("添加成功");
        // Finishing the add closes both steps, so the list gets one result, for the intent
        // captured at step 1.
        assertTrue(step2.isFinishing());
        assertTrue(step1.isFinishing());
        shadowOf(banks).receiveResult(addIntent, 0, null);
        waitForCount(list, 1);

        click(banks, R.id.head_help);
        step1 = next(AddBank1Activity.class);
        type(step1, R.id.et_number, CCB_CREDIT);
        click(step1, R.id.btn_submit);
        waitForToast("识别成功!");
        AddCreditPayActivity credit = next(AddCreditPayActivity.class);
        assertEquals("中国建设银行-龙卡信用卡", text(credit, R.id.tv_type));
        type(credit, R.id.et_tele, CCB_MOBILE);
        type(credit, R.id.et_time, "1330");
        type(credit, R.id.et_code, "123");
        click(credit, R.id.btn_submit);
        // An expiry of 1330 is rejected in a dialog; the check allows the message view to be
        // missing until the dialog is built.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                return message != null && "添加失败:请输入正确的有效期".equals(message.getText().toString());
            }
        });
        // Waits for loading to end before the corrected expiry 0930 is submitted.
        WalletSteps.waitLoaded();
        type(credit, R.id.et_time, "0930");
        click(credit, R.id.btn_submit);
        waitForToast("添加成功");
        shadowOf(banks).receiveResult(addIntent, 0, null);
        waitForCount(list, 2);
        assertEquals("龙卡信用卡", rowText(list, 1, R.id.tv_type));
    }

    /** The banks a payment channel supports for a card type, with their limits (band/index). */
    @Test
    public void supportedBanksByChannel() throws Exception {
        login();
        // The default channel lists three banks, each with its single, daily and monthly limits.
        SupportCardActivity.start();
        final SupportCardActivity support = next(SupportCardActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return support.adapter.getCount() == 3;
            }
        });
        View row = support.adapter.getView(0, null, support.listView);
        assertEquals("中国工商银行", ((TextView) row.findViewById(R.id.item_support_card_tv_bank)).getText().toString());
        assertEquals("单笔20000元，单日20000元，当月200000元",
                ((TextView) row.findViewById(R.id.item_support_card_tv_bank_explain)).getText().toString());

        // Switching to the other channel reloads the adapter, which then holds one bank.
        click(support, R.id.activity_support_card_rl_lefu);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return support.adapter.getCount() == 1;
            }
        });
        assertEquals("中国建设银行", ((TextView) support.adapter.getView(0, null, support.listView)
                .findViewById(R.id.item_support_card_tv_bank)).getText().toString());
    }
}
