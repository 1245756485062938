/*
 * Checks shop rules against the test backend through the seller's screens, with ShopSteps for
 * login, for building each screen the app starts, and for closing a screen and bringing back the
 * one below. Orders come from buyers through ShopBuyers; a refused order surfaces as a
 * RuntimeException carrying the server's message. Screen controllers are driven by hand, so a
 * finished screen must be destroyed and the one below restarted before that one is read again. The
 * qualifiers fix the screen size at 360 by 640 dp, so the lists have a known area to lay their
 * rows out in before the tests reach them by position.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.ShopBuyers;
import cn.vsf.weishoufu.R;
import core.app.adapter.ShopSellerOrderAdapter;
import core.app.bean.ShopGoodListItem;
import core.app.constant.IntentKeys;
import start.BackendTestRunner;

import static core.app.ui.ShopSteps.addGood;
import static core.app.ui.ShopSteps.back;
import static core.app.ui.ShopSteps.editFromPreview;
import static core.app.ui.ShopSteps.login;
import static core.app.ui.ShopSteps.open;
import static core.app.ui.ShopSteps.openShop;
import static core.app.ui.ShopSteps.photo;
import static core.app.ui.ShopSteps.pickPhotos;
import static core.app.ui.ShopSteps.uploadedFiles;
import static core.app.ui.ShopSteps.tapMyShop;
import static core.app.ui.ShopSteps.text;
import static core.app.ui.ShopSteps.waitForItems;
import static core.app.ui.ShopSteps.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopRulesTest {

    /**
     * The delivery address used by every order placed in these tests.
     */
    static final String ADDRESS = "江苏省 南京市 鼓楼区 中山路1号";

    /** An order takes its stock; no more than is left, and nothing off sale, can be ordered. */
    @Test
    public void ordersTakeStock() throws Exception {
        XSFMainActivity main = login();
        // The scarf is added on sale with 3 in stock; an order of 2 leaves 1, so a second order of
        // 2 is refused with "库存不足", and the edit screen then shows stock "1".
        int scarf = addGood("围巾", "99.00", 3, 1);
        ShopBuyers.placeOrder("13900000031", ADDRESS, scarf, 2);
        refused("库存不足", scarf, 2);
        ActivityController<KtShopListActivity> shop = openShop(main);
        ActivityController<KtShopEditActivity> edit = editFromPreview(shop, 0, 0);
        assertEquals("1", text(edit.get(), R.id.tv_stock));

        // After the good is taken off sale, an order of 1 is refused with "商品已下架", even though 1
        // is still in stock.
        click(edit.get(), R.id.shop_good_ondown);
        waitForToast("保存成功");
        refused("商品已下架", scarf, 1);
    }

    /**
     * Orders from a second buyer number and expects the server's refusal; fail() throws an
     * AssertionError, which the RuntimeException catch does not take, so an order that goes
     * through fails the test.
     */
    private static void refused(String message, int goodsId, int num) throws Exception {
        try {
            ShopBuyers.placeOrder("13900000032", ADDRESS, goodsId, num);
            fail();
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * An order ships once: a second ship screen for it is refused. Goods that need no courier ship
     * without a number and have nothing to track; a courier's number can be tracked from the list.
     */
    @Test
    public void orderShipsOnce() throws Exception {
        XSFMainActivity main = login();
        int cups = addGood("茶具", "120.00", 5, 1);
        ShopBuyers.placeOrder("13900000041", ADDRESS, cups, 1);
        ShopBuyers.placeOrder("13900000042", ADDRESS, cups, 1);
        ActivityController<KtShopListActivity> shop = openShop(main);
        click(shop.get(), R.id.billView);
        ActivityController<KtShopSellerListActivity> orders = open(KtShopSellerListActivity.class);
        RecyclerView list = (RecyclerView) orders.get().findViewById(R.id.recyclerview);
        final ShopSellerOrderAdapter rows = (ShopSellerOrderAdapter) list.getAdapter();
        waitForItems(rows, 2);
        // Both ship screens are opened from the same row before either is submitted, so the second
        // still offers to ship an order the first will ship.
        Button send = (Button) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_send);
        assertEquals("我要发货", send.getText().toString());
        send.performClick();
        ActivityController<KtShopGoodSendActivity> first = open(KtShopGoodSendActivity.class);
        send.performClick();
        ActivityController<KtShopGoodSendActivity> second = open(KtShopGoodSendActivity.class);

        // Row 6 of the seven carriers is the no-courier choice: it names "无需物流", disables the
        // number field and fills it with "无需单号".
        pickCarrier(first, 6);
        EditText number = (EditText) first.get().findViewById(R.id.et_code);
        assertEquals("无需物流", text(first.get(), R.id.tv_name));
        assertFalse(number.isEnabled());
        assertEquals("无需单号", number.getText().toString());
        click(first.get(), R.id.btn_submit);
        waitForToast("发货成功!");
        // With the first screen shipped and destroyed, the second screen's submit is refused with
        // "该订单不是待发货状态", and that screen stays open.
        first.pause().stop().destroy();

        pickCarrier(second, 0);
        ((EditText) second.get().findViewById(R.id.et_code)).setText("SF0001");
        click(second.get(), R.id.btn_submit);
        waitForToast("该订单不是待发货状态");
        assertFalse(second.get().isFinishing());
        // The orders list is brought back to the front, and the wait polls until its first order
        // reads "已发货".
        back(second, orders);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已发货".equals(rows.getOrder(0).status_desc);
            }
        });
        // A no-courier shipment stores an empty express number, and that row's send button is
        // hidden.
        assertEquals("", rows.getOrder(0).expressNo);
        // The recycler needs a frame to rebind its rows before their views are read.
        frame();
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_send).getVisibility());

        // The second order ships with carrier row 0 and a typed number, the normal case.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_send).performClick();
        ActivityController<KtShopGoodSendActivity> third = open(KtShopGoodSendActivity.class);
        pickCarrier(third, 0);
        ((EditText) third.get().findViewById(R.id.et_code)).setText("SF0002");
        click(third.get(), R.id.btn_submit);
        waitForToast("发货成功!");
        back(third, orders);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已发货".equals(rows.getOrder(1).status_desc);
            }
        });
        frame();
        // Once shipped with a number, the same button reads "查看物流" and opens Html5Activity at the
        // order's express_query_url.
        Button track = (Button) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_send);
        assertEquals("查看物流", track.getText().toString());
        track.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(rows.getOrder(1).express_query_url, page.getStringExtra(IntentKeys.urlExtra));
    }

    /** Lets the screen draw its next frame. */
    private static void frame() {
        // Advances the main looper clock by 100 ms, so layout work queued in that time runs before
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Opens the carrier list from the ship screen, waits for its seven rows, taps the chosen row,
     * then destroys the list so later opens see only what the ship screen starts.
     */
    private static void pickCarrier(ActivityController<KtShopGoodSendActivity> send, int row) throws Exception {
        click(send.get(), R.id.relative1);
        ActivityController<KtShopDeliveryListActivity> carriers = open(KtShopDeliveryListActivity.class);
        ListView list = (ListView) carriers.get().findViewById(R.id.listview);
        waitForRows(list, 7);
        list.performItemClick(null, row, row);
        carriers.pause().stop().destroy();
    }

    /**
     * The photo lists of the edit screen: at most 5 covers, a photo taken out again, and on saving
     * the covers kept from the server stay covers while new detail photos go to the details.
     */
    @Test
    public void editScreenPhotoLists() throws Exception {
        String files = uploadedFiles();
        XSFMainActivity main = login();
        addGood("台灯", "80.00", 5, 1);
        ActivityController<KtShopListActivity> shop = openShop(main);
        ActivityController<KtShopEditActivity> edit = editFromPreview(shop, 0, 0);
        GridView covers = (GridView) edit.get().findViewById(R.id.gridview1);
        GridView details = (GridView) edit.get().findViewById(R.id.gridview2);
        // The good from addGood has one cover image, and the grid shows it together with the cell
        // that adds photos, 2 cells in all.
        assertEquals(2, covers.getCount());

        covers.performItemClick(null, 1, 1);
        // The picker intent is only peeked, not taken, so pickPhotos can still build the screen
        // from it.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(4, picker.getIntExtra(IntentKeys.flagExtra, 0));
        pickPhotos(photo("1.png", 100, 100), photo("2.png", 100, 100), photo("3.png", 100, 100),
                photo("4.png", 100, 100), photo("5.png", 100, 100));
        assertEquals(6, covers.getCount());
        // With the grid full, a tap on position 5 shows the limit toast and starts no activity.
        covers.performItemClick(null, 5, 5);
        assertEquals("最多选取 5 张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        frame();
        // A frame first lays out the grid's children; closing the photo in cell 2 takes the count
        // down to 5.
        covers.getChildAt(2).findViewById(R.id.btn_close).performClick();
        assertEquals(5, covers.getCount());

        details.performItemClick(null, 0, 0);
        pickPhotos(photo("detail.png", 640, 1600));
        click(edit.get(), R.id.shop_good_onsale);
        waitForToast("保存成功");
        back(edit, shop);

        ActivityController<KtShopEditActivity> again = editFromPreview(shop, 0, 0);
        ShopGoodListItem saved = again.get().getGoodItem();
        // The saved good keeps the server's cover first, then three covers uploaded under the
        // backend's files prefix; the one detail photo is saved as the only entry in detail_imgs.
        assertEquals(4, saved.imgs.size());
        assertEquals("http://img.example/台灯.jpg", saved.imgs.get(0));
        for (String url : saved.imgs.subList(1, 4)) {
            assertTrue(url, url.startsWith(files));
        }
        assertEquals(1, saved.detail_imgs.size());
        assertTrue(saved.detail_imgs.get(0).startsWith(files));
    }

    /** The forms' own checks, a lone decimal point as price among them; then a price the server refuses: its message, and the form stays. */
    @Test
    public void formChecks() throws Exception {
        ActivityController<KtShopListActivity> shop = openShop();
        click(shop.get(), R.id.btn_submit);
        ActivityController<KtShopEditActivity> edit = open(KtShopEditActivity.class);
        // An empty title is refused on the field itself, before any other check.
        click(edit.get(), R.id.shop_good_onsale);
        assertEquals("请输入标题", ((TextView) edit.get().findViewById(R.id.tv_title)).getError().toString());
        ((TextView) edit.get().findViewById(R.id.tv_title)).setText("木梳");
        ((TextView) edit.get().findViewById(R.id.tv_text)).setText("檀木");
        ((TextView) edit.get().findViewById(R.id.tv_stock)).setText("9");
        // Title, text and stock are filled but no cover is picked, so this save is refused with a
        // toast; one photo then gives 2 cells.
        click(edit.get(), R.id.shop_good_ondown);
        assertEquals("请至少选择一张轮播图", ShadowToast.getTextOfLatestToast());
        pickPhotos(photo("comb.png", 200, 200));
        assertEquals(2, ((GridView) edit.get().findViewById(R.id.gridview1)).getCount());

        click(edit.get(), R.id.tv_type);
        ActivityController<KtShopCategoryListActivity> categories = open(KtShopCategoryListActivity.class);
        ListView list = (ListView) categories.get().findViewById(R.id.listview);
        waitForRows(list, 6);
        // The add button on the last row, with no category typed, shows "请输入分类!", and that row is
        // not selectable as a category; row 0 is then picked.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btn_add).performClick();
        assertEquals("请输入分类!", ShadowToast.getTextOfLatestToast());
        assertFalse(list.getAdapter().isEnabled(list.getCount() - 1));
        list.performItemClick(null, 0, 0);
        categories.pause().stop().destroy();

        // The buttons take one tap in 5 seconds.
        Thread.sleep(5000);
        ((TextView) edit.get().findViewById(R.id.tv_money)).setText(".");
        // A lone decimal point is refused on the price field without a call to the server.
        click(edit.get(), R.id.shop_good_ondown);
        assertEquals("请输入正确的售价", ((TextView) edit.get().findViewById(R.id.tv_money)).getError().toString());
        ((TextView) edit.get().findViewById(R.id.tv_money)).setText("");
        // An empty price gets past the form's own checks, so the server answers "金额格式不正确", and the
        // form stays open.
        click(edit.get(), R.id.shop_good_onsale);
        waitForToast("金额格式不正确");
        assertFalse(edit.get().isFinishing());
        edit.pause().stop().destroy();

        click(shop.get(), R.id.relative);
        ActivityController<KtShopInfoActivity> info = open(KtShopInfoActivity.class);
        click(info.get(), R.id.relative);
        ActivityController<KtShopUpdateNameActivity> rename = open(KtShopUpdateNameActivity.class);
        // Submitting the rename screen with the name it opened with is refused on the field as the
        // same name.
        click(rename.get(), R.id.head_btn_submit);
        assertEquals("不能与原名称相同",
                ((TextView) rename.get().findViewById(R.id.et_name)).getError().toString());
    }

    /** Logged in again on another phone: My shop asks for a login. */
    @Test
    public void myShopAfterLoginElsewhere() throws Exception {
        XSFMainActivity main = login();
        // Logs the seller in again directly with OkHttp, the way another phone would: it asks for
        // a code, then logs in with the last code the backend sent to that number.
        String url = System.getProperty("backend.url") + "v6/login/";
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        http.newCall(new okhttp3.Request.Builder().url(url + "sendcode?mobile=" + ShopSteps.SELLER
                + "&type=1&code_type=1").build()).execute().close();
        http.newCall(new okhttp3.Request.Builder().url(url + "login").post(new okhttp3.FormBody.Builder()
                .add("mobile", ShopSteps.SELLER).add("type", "1").add("device_type", "2")
                .add("code", backend.StubBackend.start().lastSmsCode(ShopSteps.SELLER)).build()).build()).execute().close();
        tapMyShop(main);
        open(KtShopListActivity.class);
        // The shop's header answer opens the login (the goods lists only show the server's message).
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so open can still take it
                // and check that it is the login screen.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        open(LoginActivity.class);
    }
}
