/*
 * Exercises the bill list screen opened from the main menu grid, with bills seeded through Ledger
 * for the seed mobile and spread over months by its last argument. openBills builds the screen
 * from the intent the menu click queued and keeps its ActivityController. Filter choices start the
 * same single-top screen again, so the controller delivers them through newIntent to the existing
 * instance. month formats the header expected for a given month, and headers picks the header
 * lines out of the list's drawn text, so the two can be compared.
 */
package core.app.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Ledger;
import cn.vsf.weishoufu.R;
import core.app.adapter.BillStickyAdapter;
import core.app.bean.BillListItem;
import core.app.bean.MainMenuItem;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.ListGestures.drawnText;
import static start.ListGestures.swipeUp;
import static start.ListGestures.swipeUpUntil;

@RunWith(BackendTestRunner.class)
public class BillListActivity2Test {

    static final String MOBILE = "13800000000";

    /** The seed user logs in; once the menu has opened up, the screens started so far are done with. */
    static XSFMainActivity login() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the menu has all seven entries and entry 1, the bills entry
                // openBills clicks, has button_status 1.
                return grid.getCount() == 7 && ((MainMenuItem) grid.getItemAtPosition(1)).button_status == 1;
            }
        });
        // Drains every queued start, so nextIntent later sees only the intent the test's own click
        // produced.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // An earlier test's session may have sent the app to the login screen as this one started.
        }
        return main;
    }

    /** The menu's "我的账单"; the screen stays controllable, to hand it a new intent as Android would. */
    static ActivityController<BillListActivity2> openBills(XSFMainActivity main) throws Exception {
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        // The menu click only queues an intent; the screen is built from that intent here.
        return Robolectric.buildActivity(BillListActivity2.class, nextIntent()).setup();
    }

    static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the queued intent is for another screen.
        assertEquals(BillListActivity2.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Callable<Boolean> countIs(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        };
    }

    static BillListItem bill(RecyclerView list, int position) {
        return (BillListItem) ((BillStickyAdapter) list.getAdapter()).getBill(position);
    }

    /** The month header the screen shows for bills that many months back. */
    static String month(int monthsAgo) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MONTH, -monthsAgo);
        // The current month is labelled 本月 instead of its number; earlier months show year and
        // month number. Calendar.add rolls the year back when needed, so one month back from
        // January gives December of the year before.
        return new SimpleDateFormat(monthsAgo == 0 ? "yyyy年 本月" : "yyyy年 M月").format(time.getTime());
    }

    /** The month headers the list draws, top to bottom. */
    static List<String> headers(RecyclerView list) {
        List<String> headers = new ArrayList<String>();
        for (String line : drawnText(list).split("\n")) {
            // Both header formats contain 年 followed by a space, which is how header lines are
            // told apart from bill text.
            if (line.contains("年 ")) {
                headers.add(line);
            }
        }
        return headers;
    }

    /** 20 a page, newest first, the total on top; the end of the list loads the next page. */
    @Test
    public void newestFirstAndLoadMore() throws Exception {
        XSFMainActivity main = login();
        // Months back is i/10: bills 0-9 land in this month, 10-19 one month back and 20-24 two
        // back; 充值0, added last, is expected first.
        for (int i = 24; i >= 0; i--) {
            Ledger.bill(MOBILE, Ledger.RECHARGE, "充值" + i, "100.00", "", i / 10);
        }
        BillListActivity2 activity = openBills(main).get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(countIs(list, 20));
        // et_sum shows the total count, 25, though only 20 bills are loaded.
        assertEquals("25", ((TextView) activity.findViewById(R.id.et_sum)).getText().toString());
        assertEquals("充值0", bill(list, 0).dealName);
        assertEquals("+100.00", bill(list, 0).mtype);
        assertEquals(month(0), headers(list).get(0));

        // Swiping to the end loads the last five, giving 25.
        swipeUpUntil(activity, list, countIs(list, 25));
        assertEquals("充值24", bill(list, 24).dealName);
        assertEquals(View.GONE, activity.findViewById(R.id.blank).getVisibility());
    }

    /** The title opens 全部 and the two groups of deal/screening; a choice reloads this screen for its type. */
    @Test
    public void filterReloadsForType() throws Exception {
        XSFMainActivity main = login();
        Ledger.bill(MOBILE, Ledger.RECHARGE, "充值", "100.00", "", 0);
        Ledger.bill(MOBILE, Ledger.WITHDRAW, "提现", "-50.00", "", 0);
        Ledger.bill(MOBILE, Ledger.RECHARGE, "充值", "20.00", "", 0);
        ActivityController<BillListActivity2> controller = openBills(main);
        BillListActivity2 activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(countIs(list, 3));

        click(activity, R.id.head_title);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != null && popup.isShowing();
            }
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(findText(popup, "收入"));
        assertEquals("支出", ((TextView) popup.findViewById(R.id.item_title1)).getText().toString());
        GridView all = (GridView) popup.findViewById(R.id.gridview);
        GridView expenses = (GridView) popup.findViewById(R.id.gridview2);
        // The 全部 group holds one choice and the other group three.
        assertEquals(1, all.getCount());
        assertEquals(3, expenses.getCount());

        expenses.performItemClick(null, 0, 0);
        Application app = RuntimeEnvironment.getApplication();
        // Reads the launch mode from the manifest; single-top is why the choice is handed to this
        // instance with newIntent rather than building a new screen.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, BillListActivity2.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        controller.newIntent(nextIntent());
        waitFor(countIs(list, 1));
        // Only the single withdrawal remains, and the title and total follow the chosen type.
        assertEquals("提现", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        assertEquals("-50.00", bill(list, 0).mtype);
        assertEquals("1", ((TextView) activity.findViewById(R.id.et_sum)).getText().toString());

        click(activity, R.id.head_title);
        all.performItemClick(null, 0, 0);
        controller.newIntent(nextIntent());
        waitFor(countIs(list, 3));
        assertEquals("全部", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
    }

    /** Each month's first bill gets its header; the header of the top bill's month stays at the top. */
    @Test
    public void stickyMonthHeaders() throws Exception {
        XSFMainActivity main = login();
        // Months back is i/3, so adapter positions 0-2 fall in this month, 3-5 one back and 6-8
        // two back; group starts are the positions divisible by 3.
        for (int i = 8; i >= 0; i--) {
            Ledger.bill(MOBILE, Ledger.INCOME, "收款" + i, "10.00", "", i / 3);
        }
        BillListActivity2 activity = openBills(main).get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(countIs(list, 9));
        checkHeaders(list);

        swipeUp(activity, list);
        // After the swipe the first visible child sits mid-group, for example position 4, whose
        // month's header must still be drawn at the top.
        int top = list.getChildAdapterPosition(list.getChildAt(0));
        // The top bill is inside its month now: that month's header stays drawn on top.
        assertTrue(top % 3 != 0);
        checkHeaders(list);
    }

    /** The header space sits above group starts only, and the drawn headers follow the rows. */
    static void checkHeaders(RecyclerView list) {
        List<String> expected = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            // Decoration height above a row is positive exactly when the row starts a month group.
            assertEquals("position " + position, position % 3 == 0,
                    list.getLayoutManager().getTopDecorationHeight(child) > 0);
            // The first visible row always contributes its month's header, the sticky one, and
            // each group start adds its own; visible positions 4..8 expect month(1), then month(2)
            // for position 6.
            if (i == 0 || position % 3 == 0) {
                expected.add(month(position / 3));
            }
        }
        assertEquals(expected, headers(list));
    }
}
