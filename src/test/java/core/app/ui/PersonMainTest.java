/*
 * Checks a customer's home page as the seed user sees it. CustomerManagerTest sets up the seed
 * user with a junior, bindNewUser adds a further user with that junior as referrer, and a paid
 * trade is recorded for the junior. openFirstCustomer logs the seed user back in and opens the
 * junior from the customer list, and the test then walks the three pager pages. waitForRows is the
 * shared wait for a pager page whose fragment has built its list with the expected number of rows,
 * and it returns that list.
 */
package core.app.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.CustomerTestData;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.bean.CustomerManagerListItem;
import core.app.bean.PersonTradeListItem;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.requestCode;
import static start.Harness.submitCode;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class PersonMainTest {

    static final String JUNIOR = "13900000301";

    /** A new user logs in and binds this referrer (shown by name in the dialog). */
    static void bindNewUser(XSFMainActivity main, String mobile, String referrer, final String referrerName)
            throws Exception {
        // Ends the current session so that this mobile logs in as a new user.
        LoginControl.clearLogin();
        submitCode(requestCode(main, mobile), mobile);
        // After this login the referrer dialog opens; it is recognised by its tv_tele field.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != null && latestDialog().isShowing()
                        && latestDialog().findViewById(R.id.tv_tele) != null;
            }
        });
        final Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.tv_tele)).setText(referrer);
        // Waits for the exact name, so the dialog is confirmed only after it has shown the
        // referrer found for the typed number.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return referrerName.equals(((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        dialog.findViewById(R.id.btn_positive).performClick();
        // A first login ends by asking the user to set a trade password.
        waitForToast("第一次使用,请先设置交易密码");
    }

    /** The seed user's customer list, its first row tapped. */
    static PersonMainActivity openFirstCustomer(XSFMainActivity main) throws Exception {
        // The user from bindNewUser is still logged in, so that session is ended before the seed
        // user logs in.
        LoginControl.clearLogin();
        PaySteps.loginSeed(main);
        CustomerManagerActivity manager = CustomerManagerTest.openCustomerManager(main);
        // Page 0 of the manager, with exactly one row, the junior, whose row is tapped.
        CustomerManagerTest.waitForRows(manager, 0, 1).performItemClick(null, 0, 0);
        return next(PersonMainActivity.class);
    }

    static ListView waitForRows(final PersonMainActivity person, final int page, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Page 0 is the detail tab, 1 the trades and 2 the lower level. A fragment's view
                // is null until it has been created, so it is checked before the rows are counted.
                Fragment fragment = person.pagerAdapter.getItem(page);
                return fragment.getView() != null && fragment.getView().findViewById(R.id.listview) != null
                        && ((ListView) fragment.getView().findViewById(R.id.listview)).getCount() == rows;
            }
        });
        return (ListView) person.pagerAdapter.getItem(page).getView().findViewById(R.id.listview);
    }

    /** Name and type, the detail tab (copy, call), the trades tab and the lower level tab. */
    @Test
    public void customerHomePage() throws Exception {
        // JUNIOR becomes a customer of the seed user. 13900000302 then binds JUNIOR as referrer
        // and so becomes JUNIOR's lower level.
        XSFMainActivity main = CustomerManagerTest.seedWithJuniors(JUNIOR);
        bindNewUser(main, "13900000302", JUNIOR, "用户0301");
        CustomerTestData.paidTrade(JUNIOR, "100.00", "0.50");
        PersonMainActivity person = openFirstCustomer(main);
        assertEquals("用户0301", ((TextView) person.findViewById(R.id.activity_person_main_tv_name)).getText().toString());
        assertEquals("游客", ((TextView) person.findViewById(R.id.activity_person_main_tv_type)).getText().toString());
        assertEquals("服务:正常", ((TextView) person.findViewById(R.id.activity_person_main_switch_tip)).getText().toString());
        // Tapping the head opens the photo viewer; only the class of the started activity is
        // checked.
        click(person, R.id.activity_person_main_iv_head);
        assertEquals(KtPhotoViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        final Fragment detail = person.pagerAdapter.getItem(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.getView() != null && detail.getView().findViewById(R.id.mobile) != null;
            }
        });
        TextView mobile = (TextView) detail.getView().findViewById(R.id.mobile);
        assertEquals("电话:" + JUNIOR, mobile.getText().toString());
        // Tapping the phone row copies the bare number, without the 电话: label.
        mobile.performClick();
        waitForToast("手机号码已复制到剪贴板");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(JUNIOR, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.getView().findViewById(R.id.tele).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != null && latestDialog().isShowing()
                        && findText(latestDialog().getWindow().getDecorView(), "拨打电话") != null;
            }
        });
        assertEquals(JUNIOR, ((TextView) latestDialog().findViewById(R.id.tv_tele)).getText().toString());
        latestDialog().findViewById(R.id.btn_positive).performClick();
        // Runs the work the confirm click queued on the main thread, so the dial intent has been
        // started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + JUNIOR, dial.getDataString());

        click(person, R.id.activity_person_main_tv_trade_record);
        // The trade added with paidTrade shows on page 1 with its amount and profit as given.
        PersonTradeListItem trade = (PersonTradeListItem) waitForRows(person, 1, 1).getItemAtPosition(0);
        assertEquals("100.00", trade.money);
        assertEquals("0.50", trade.profit);

        click(person, R.id.activity_person_main_tv_lower_level);
        CustomerManagerListItem lower = (CustomerManagerListItem) waitForRows(person, 2, 1).getItemAtPosition(0);
        // The user who bound JUNIOR as referrer is the only row on JUNIOR's lower level page.
        assertEquals("13900000302", lower.mobile);
    }
}
