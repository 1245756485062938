/*
 * Drives the shipping-address screens of the seed user against the test backend. openList walks
 * from the main screen through My account and builds the address list from the intent the app
 * started. save fills and submits the add or edit form and checks the toast. back pauses and
 * resumes that same list controller, then waits for the reload. The tests follow that order:
 * openList once, save for each form, then back before any row is read, because rows are checked
 * only after a resume has reloaded them.
 */
package core.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.bean.ShippingAddressListItem;
import start.BackendTestRunner;

import static core.app.ui.MerChantInfoTest.openDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

/** Shipping addresses (from My account): list, refresh, load more, add, edit, default, delete. */
@RunWith(BackendTestRunner.class)
public class ShippingAddressTest {

    /** The seed user opens My account, then the address list; the controller drives its resumes. */
    static ActivityController<ShippingAddressListActivity> openList() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        openDrawer(main, "已认证");
        click(main, R.id.linear_personal);
        PersonalActivity personal = next(PersonalActivity.class);
        click(personal, R.id.btn_address);
        // The app only records the start of the list screen, so the test builds the screen itself
        // from that intent; keeping its controller lets back() pause and resume it later.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ShippingAddressListActivity.class, intent).setup();
    }

    /** The list after the user comes back to it (each resume reloads the first page). */
    static ShippingAddressListActivity back(ActivityController<ShippingAddressListActivity> list, final int rows)
            throws Exception {
        final ShippingAddressListActivity activity = list.pause().resume().get();
        // The dialog is taken straight after the resume, so the wait below checks the one shown
        // for this reload.
        final Dialog loading = latestDialog();
        // Both conditions are needed: a count alone can already match before the reload, e.g. 2
        // rows before and after an edit that keeps 2 rows.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing() && activity.listview.getCount() == rows;
            }
        });
        return activity;
    }

    /** Fills the form and saves; the screen closes on the server's answer. */
    static void save(final ShippingAddressAddActivity form, String name, String phone, String address,
                     boolean byDefault, String answer) throws Exception {
        type(form, R.id.et_name, name);
        type(form, R.id.et_number, phone);
        type(form, R.id.et_address, address);
        ((CompoundButton) form.findViewById(R.id.btn_confirm)).setChecked(byDefault);
        click(form, R.id.head_btn_submit);
        // The form closes only when the server answers, so the toast read after this wait is that
        // answer, e.g. "添加成功!" for an add or "修改成功!" for an edit.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the adapter's item at a position, cast to the address bean, so tests can assert
     * consignee, address and is_default.
     */
    static ShippingAddressListItem row(ShippingAddressListActivity list, int position) {
        return (ShippingAddressListItem) list.listview.getItemAtPosition(position);
    }

    @Test
    public void addEditDefaultDelete() throws Exception {
        ActivityController<ShippingAddressListActivity> controller = openList();
        final ShippingAddressListActivity list = controller.get();
        // The error text becomes visible when the first load finds no addresses; waiting for it
        // makes sure that load is over before anything is added.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.tv_error.getVisibility() == View.VISIBLE;
            }
        });

        click(list, R.id.btn_address);
        ShippingAddressAddActivity form = next(ShippingAddressAddActivity.class);
        assertEquals("新增收货地址", form.head_title.getText().toString());
        // Each submit with a field missing is refused with the message of the first empty field,
        // in the order name, phone, address; only the fourth submit, with all three filled, goes
        // to the server.
        click(form, R.id.head_btn_submit);
        waitForToast("请输入收货人姓名");
        type(form, R.id.et_name, "王五");
        click(form, R.id.head_btn_submit);
        waitForToast("请输入手机号");
        type(form, R.id.et_number, "13911112222");
        click(form, R.id.head_btn_submit);
        waitForToast("请输入收货地址");
        save(form, "王五", "13911112222", "北京市朝阳区建国路1号", false, "添加成功!");

        click(list, R.id.btn_address);
        save(next(ShippingAddressAddActivity.class), "赵六", "13933334444", "上海市浦东新区世纪大道2号", true, "添加成功!");
        // After two adds, 赵六, saved with the default switch on, comes back as row 0 with
        // is_default "1" and is the row that shows the lock icon.
        back(controller, 2);
        assertEquals(View.GONE, list.tv_error.getVisibility());
        assertEquals("赵六", row(list, 0).consignee);
        assertEquals("1", row(list, 0).is_default);
        // The row view is built straight from the adapter, so the check does not depend on the
        // list having laid out its children.
        View first = list.listview.getAdapter().getView(0, null, list.listview);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_lock).getVisibility());

        // Edit the second one and make it the default.
        list.listview.performItemClick(null, 1, 1);
        // An existing row opens the same form in edit mode, filled with that row's data and with a
        // delete button.
        form = next(ShippingAddressAddActivity.class);
        assertEquals("编辑收货地址", form.head_title.getText().toString());
        assertEquals("王五", form.et_name.getText().toString());
        assertEquals(View.VISIBLE, form.btn_delete.getVisibility());
        save(form, "王五", "13911112222", "北京市朝阳区建国路88号", true, "修改成功!");
        // Making 王五 the default moves it to row 0 and drops 赵六 to "0", so the list holds only one
        // default.
        back(controller, 2);
        assertEquals("北京市朝阳区建国路88号", row(list, 0).address);
        assertEquals("1", row(list, 0).is_default);
        assertEquals("0", row(list, 1).is_default);

        // Row 1 is now 赵六; delete closes the form itself with its toast, without save, and the
        // reload then finds one row.
        list.listview.performItemClick(null, 1, 1);
        form = next(ShippingAddressAddActivity.class);
        assertEquals("赵六", form.et_name.getText().toString());
        click(form, R.id.btn_delete);
        waitForToast("删除成功!");
        assertTrue(form.isFinishing());
        back(controller, 1);
        assertEquals("王五", row(list, 0).consignee);
    }

    /** Pages of 10: reaching the end loads the next page, until a page comes back empty. */
    @Test
    public void refreshAndLoadMore() throws Exception {
        ActivityController<ShippingAddressListActivity> controller = openList();
        ShippingAddressListActivity list = controller.get();
        // Twelve addresses against pages of 10: the first reload shows rows 0 to 9 only.
        for (int i = 1; i <= 12; i++) {
            click(list, R.id.btn_address);
            save(next(ShippingAddressAddActivity.class), "收货人" + i, "1390000" + (1000 + i), "地址" + i, false,
                    "添加成功!");
        }
        list = back(controller, 10);
        // Selecting row 9, the last of page 1, loads page 2, which brings the two remaining rows,
        // 12 in all.
        list.listview.setSelection(9);
        final ShippingAddressListActivity shown = list;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.listview.getCount() == 12;
            }
        });
        assertEquals("收货人11", row(list, 10).consignee);
        // Selecting row 11 asks for page 3; the wait on pageIndex shows it was asked for, and
        // after settling the count is still 12 because that page is empty.
        list.listview.setSelection(11);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.pageIndex == 3;
            }
        });
        settle();
        assertEquals(12, list.listview.getCount());
    }
}
