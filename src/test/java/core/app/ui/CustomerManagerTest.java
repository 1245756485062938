/*
 * Robolectric tests of the customer management screen, plus helpers the other screen tests share.
 * seedWithJuniors registers each given mobile as a new user, then logs the seed user back in.
 * openCustomerManager waits for the main menu and taps its third item. waitForRows and
 * waitForStarted poll until a pager page has a row count or the next activity is queued. The tests
 * cover tab counts, header totals, paging, refresh after a freeze, tab switching and search by
 * mobile.
 */
package core.app.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.CustomerTestData;
import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.bean.CustomerManagerListItem;
import core.app.bean.MainMenuItem;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class CustomerManagerTest {

    /**
     * The mobile the seed user logs in with; CustomerUpdateTest reuses it for the same user.
     */
    static final String SEED_MOBILE = "13800000000";

    /** New users who bind the seed user as referrer (its juniors), then the seed user logs in. */
    static XSFMainActivity seedWithJuniors(String... mobiles) throws Exception {
        XSFMainActivity main = startApp();
        for (String mobile : mobiles) {
            // The login is cleared before each new user so loginNewUser starts logged out, and
            // once more after the loop so loginSeed does not meet the last junior's session.
            LoginControl.clearLogin();
            loginNewUser(main, mobile);
        }
        LoginControl.clearLogin();
        PaySteps.loginSeed(main);
        return main;
    }

    /** The customer management menu item, once the menu shows it open. */
    static CustomerManagerActivity openCustomerManager(XSFMainActivity main) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The menu counts as loaded once it has seven items and the one at index 2, the
                // item clicked next, has button_status 1.
                return grid.getCount() == 7 && ((MainMenuItem) grid.getItemAtPosition(2)).button_status == 1;
            }
        });
        grid.performItemClick(null, 2, 2);
        return next(CustomerManagerActivity.class);
    }

    static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(R.id.listview);
    }

    static ListView waitForRows(final CustomerManagerActivity manager, final int page, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pager may not have created the page yet or inflated its view, so each step
                // is checked before counting; the count must equal rows exactly, so passing 0
                // waits for an empty list.
                Fragment fragment = manager.pagerAdapter.getCount() > page ? manager.pagerAdapter.getItem(page) : null;
                return fragment != null && fragment.getView() != null && list(fragment) != null
                        && list(fragment).getCount() == rows;
            }
        });
        return list(manager.pagerAdapter.getItem(page));
    }

    /** Header totals, one tab per kind with its count, the list paged by 10, pull to refresh. */
    @Test
    public void customerManagement() throws Exception {
        String[] juniors = new String[11];
        for (int i = 0; i < juniors.length; i++) {
            // Builds 13900000110 through 13900000120: "139000001" followed by 10 to 20.
            juniors[i] = "139000001" + (10 + i);
        }
        XSFMainActivity main = seedWithJuniors(juniors);
        // The first junior gets one paid trade of 100.00 with 0.50, which shows up as the header's
        // total profit and as that junior's deal_money.
        CustomerTestData.paidTrade(juniors[0], "100.00", "0.50");
        final CustomerManagerActivity manager = openCustomerManager(main);
        final TabLayout tabs = (TabLayout) manager.findViewById(R.id.sliding_tabs);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() == 5;
            }
        });
        // All 11 juniors show as 游客 and none as 商户, so the first two tabs read 11 and the fourth
        // reads 0.
        assertEquals("全部\n11", tabs.getTabAt(0).getText().toString());
        assertEquals("游客\n11", tabs.getTabAt(1).getText().toString());
        assertEquals("商户\n0", tabs.getTabAt(3).getText().toString());
        assertEquals("0.50", ((TextView) manager.findViewById(R.id.cutomer_manager_total_profit)).getText().toString());
        assertEquals("30", ((TextView) manager.findViewById(R.id.cutomer_manager_total_stock)).getText().toString());

        // Page 1 holds 10; scrolling to its end loads the 11th. Newest first.
        ListView list = waitForRows(manager, 0, 10);
        // Selecting the last of the ten rows scrolls to the list's end, which loads the next page
        // holding the 11th junior.
        list.setSelection(9);
        waitForRows(manager, 0, 11);
        // Newest first: row 0 is the last junior created (…120), and row 10 is juniors[0], the one
        // with the 100.00 trade.
        CustomerManagerListItem first = (CustomerManagerListItem) list.getItemAtPosition(0);
        assertEquals("13900000120", first.mobile);
        assertEquals("用户0120-游客", first.username);
        // Before the freeze the row reads is_frozen "1"; after StubBackend.freeze and a refresh it
        // must read "0".
        assertEquals("1", first.is_frozen);
        assertEquals("100.00", ((CustomerManagerListItem) list.getItemAtPosition(10)).deal_money);

        StubBackend.start().freeze("13900000120", "欠费");
        ((core.android.views.zrc.ZrcListView) list).refresh();
        final ListView shown = list;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "0".equals(((CustomerManagerListItem) shown.getItemAtPosition(0)).is_frozen);
            }
        });

        tabs.getTabAt(3).select();
        // Tab 3 (商户) has no rows, which matches its count of 0.
        waitForRows(manager, 3, 0);

        // list still refers to page 0's ListView, so position 1 is the second-newest junior,
        // 用户0119.
        list.performItemClick(null, 1, 1);
        PersonMainActivity person = next(PersonMainActivity.class);
        assertEquals("用户0119", ((TextView) person.findViewById(R.id.activity_person_main_tv_name)).getText().toString());
    }

    /** Typing a full mobile searches at once; a junior opens its home page. */
    @Test
    public void searchByMobile() throws Exception {
        CustomerManagerActivity manager = openCustomerManager(seedWithJuniors("13900000201"));
        // An 11-character mobile searches as soon as it is typed, without the search button; the
        // home page is awaited because it opens after the reply.
        type(manager, R.id.et_search, "13900000201");
        PersonMainActivity person = waitForStarted(PersonMainActivity.class);
        assertEquals("用户0201", ((TextView) person.findViewById(R.id.activity_person_main_tv_name)).getText().toString());
        assertEquals("游客", ((TextView) person.findViewById(R.id.activity_person_main_tv_type)).getText().toString());
    }

    /** Only 11 characters are searched, and only the caller's own juniors are found. */
    @Test
    public void searchRefusesShortNumbersAndOthersCustomers() throws Exception {
        CustomerManagerActivity manager = openCustomerManager(seedWithJuniors());
        settle();
        // Ten digits: the search button refuses it with a toast.
        type(manager, R.id.et_search, "1390000020");
        click(manager, R.id.activity_customer_manager_tv_search);
        waitForToast("请输入正确的手机号码！");
        // Clears queued activities so the null check below sees only what searching the seed
        // mobile starts.
        shadowOf(manager.getApplication()).clearNextStartedActivities();
        // The seed mobile has 11 digits, so it searches at once, but it is not one of the caller's
        // juniors, so nothing opens.
        type(manager, R.id.et_search, SEED_MOBILE);
        waitForToast("未找到该客户");
        assertNull(shadowOf(manager.getApplication()).getNextStartedActivity());
    }

    static <T extends android.app.Activity> T waitForStarted(final Class<T> cls) throws Exception {
        // The one-element array lets the anonymous Callable store the peeked intent, because a
        // captured local must be final.
        final android.content.Intent[] started = new android.content.Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                // Matches only when the next queued intent targets cls; peeking leaves it queued
                // for next to take.
                return started[0] != null && cls.getName().equals(started[0].getComponent().getClassName());
            }
        });
        return next(cls);
    }
}
