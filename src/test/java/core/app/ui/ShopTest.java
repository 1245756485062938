/*
 * Robolectric tests that drive the shop screens against a backend: the shop header and its goods
 * tabs, the shop profile, the buyers' orders list and shipping, a good's preview page, and a
 * good's lifecycle from publishing through editing and taking it off sale to deleting it. Each
 * test first seeds its own data through ShopSteps.addGood and ShopBuyers.placeOrder, so the server
 * has it before any screen loads. Screens are then driven with Harness clicks and typing, reached
 * with open, and left with back. Work that finishes asynchronously is polled with waitFor,
 * waitForItems, waitForRows and waitForToast rather than asserted at once. ShopInfoHolder.shopInfo
 * is static shared state that the header and profile assertions read after openShop.
 */
package core.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.ShopBuyers;

import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.account.ShopInfoHolder;
import core.app.adapter.ShopGoodAdapter;
import core.app.adapter.ShopSellerOrderAdapter;
import core.app.bean.ShopSellerListOrder;
import core.app.constant.IntentKeys;
import start.BackendTestRunner;

import static core.app.ui.ShopSteps.addGood;
import static core.app.ui.ShopSteps.back;
import static core.app.ui.ShopSteps.editFromPreview;
import static core.app.ui.ShopSteps.goods;
import static core.app.ui.ShopSteps.login;
import static core.app.ui.ShopSteps.open;
import static core.app.ui.ShopSteps.openShop;
import static core.app.ui.ShopSteps.page;
import static core.app.ui.ShopSteps.photo;
import static core.app.ui.ShopSteps.pickPhotos;
import static core.app.ui.ShopSteps.pullToRefresh;
import static core.app.ui.ShopSteps.scrollToBottom;
import static core.app.ui.ShopSteps.uploadedFiles;
import static core.app.ui.ShopSteps.tapRow;
import static core.app.ui.ShopSteps.text;
import static core.app.ui.ShopSteps.waitForItems;
import static core.app.ui.ShopSteps.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

/**
 * The runner's backend is what login, addGood and placeOrder reach, so every test here needs it.
 */
@RunWith(BackendTestRunner.class)
// A phone's screen: the default one leaves the goods grid too low for a whole row.
@Config(qualifiers = "w360dp-h640dp")
public class ShopTest {

    /** The header with today's orders; each tab lists its goods, pulls to refresh, loads more at the bottom. */
    @Test
    public void myShop() throws Exception {
        // Every later step needs the logged-in main screen that login returns.
        XSFMainActivity main = login();
        // Holds the id of the first good added, so the order below can buy the cheapest one.
        int first = 0;
        // Eleven on-sale goods is one more than the ten the first page holds, so loading more
        // should fetch exactly one.
        for (int i = 1; i <= 11; i++) {
            // The third argument is the stock, which the edit screen later shows as such, and 1
            // puts the good on sale. The prices run from 1.50 for the first good to 11.50 for the
            // last.
            int id = addGood("商品" + i, i + ".50", 5, 1);
            // The first non-zero id is kept and later ids are ignored, so this relies on ids never
            // being 0.
            first = first == 0 ? id : first;
        }
        // A 0 in the last argument keeps this good off sale, so it must not show in tab 0 and must
        // be the only row in tab 1.
        addGood("旧款", "8.00", 5, 0);
        // Two of the first good at 1.50 each is what makes the header's turnover 3.00, and this
        // single order is why its order count is 1.
        ShopBuyers.placeOrder("13900000021", "广东省 深圳市 南山区 科技园1号", first, 2);
        ActivityController<KtShopListActivity> shop = openShop(main);
        // Counts only the one order placed above.
        assertEquals("1", text(shop.get(), R.id.tv_buy));
        // Worked total: 2 × 1.50 = 3.00.
        assertEquals("3.00", text(shop.get(), R.id.tv_money));
        click(shop.get(), R.id.head_share);
        // The share button starts a chooser, and the real share intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("王服务商\n刚刚在人人微店看到一个不错的店铺"));
        // The shared text must carry the shop's URL as the server reported it into ShopInfoHolder.
        assertTrue(shared, shared.contains(ShopInfoHolder.shopInfo.url));

        // Tab 0 is the on-sale list and tab 1 the off-sale one.
        final ShopGoodAdapter onSale = goods(shop.get(), 0);
        // The first page stops at ten of the eleven goods.
        waitForItems(onSale, 10);
        // The list is newest first, so the last good added heads it.
        assertEquals("商品11", onSale.getGood(0).name);
        RecyclerView grid = (RecyclerView) page(shop.get(), 0).findViewById(R.id.recyclerview);
        // Reaching the bottom triggers the next page.
        scrollToBottom(grid);
        waitForItems(onSale, 11);
        // The oldest good lands last, at index 10.
        assertEquals("商品1", onSale.getGood(10).name);
        // A second scroll finds no further page, which shows as the no-more-data toast.
        scrollToBottom(grid);
        waitForToast("没有更多数据了");
        // The failed load must not add or drop rows.
        assertEquals(11, onSale.getItemCount());

        // A twelfth on-sale good, added behind the screen's back, shows only once the list
        // reloads.
        addGood("新品", "66.00", 5, 1);
        // Pulling to refresh restarts paging at the first page.
        pullToRefresh((SwipeRefreshLayout) page(shop.get(), 0).findViewById(R.id.swiperefresh));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After refresh only the first page of ten is shown again, now headed by the
                // newest good.
                return onSale.getItemCount() == 10 && "新品".equals(onSale.getGood(0).name);
            }
        });

        ((ViewPager) shop.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching the pager to page 1 is what makes the off-sale adapter load.
        final ShopGoodAdapter offSale = goods(shop.get(), 1);
        waitForItems(offSale, 1);
        assertEquals("旧款", offSale.getGood(0).name);
    }

    /** The shop card: the avatar shown large and changed, the name changed; the shop's QR code saved and shared. */
    @Test
    public void shopProfile() throws Exception {
        // The prefix of uploaded file URLs, read before anything is uploaded, is used to tell an
        // uploaded avatar from any other image.
        String files = uploadedFiles();
        XSFMainActivity main = login();
        ActivityController<KtShopListActivity> shop = openShop(main);
        // Tapping the shop card opens the shop info screen.
        click(shop.get(), R.id.relative);
        ActivityController<KtShopInfoActivity> info = open(KtShopInfoActivity.class);
        assertEquals("王服务商", text(info.get(), R.id.tv_name));

        // The avatar row opens the photo source sheet.
        click(info.get(), R.id.relative_thumb);
        ActivityController<ActionPhotoActivity> photos = open(ActionPhotoActivity.class);
        click(photos.get(), R.id.btn_pick_photo);
        // The gallery pick is started for a result, and Robolectric only records it, so the test
        // answers it itself.
        Intent gallery = shadowOf(photos.get()).getNextStartedActivityForResult().intent;
        // A 400 × 400 PNG comes back as a file URI, as a gallery would return it.
        shadowOf(photos.get()).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo("avatar.png", 400, 400))));
        // The sheet closes itself once it has the photo.
        assertTrue(photos.get().isFinishing());
        // finish alone does not run the rest of the lifecycle under Robolectric, so the controller
        // is driven to destroy by hand.
        photos.pause().stop().destroy();
        // The upload and profile update report success with this toast.
        waitForToast("更新成功!");
        // Tapping the avatar opens it full size.
        click(info.get(), R.id.avater);
        ActivityController<KtPhotoViewActivity> large = open(KtPhotoViewActivity.class);
        assertEquals("店铺头像", text(large.get(), R.id.head_title));
        // The large view is handed a file: URL, a local copy rather than the server's one.
        assertTrue(large.get().getIntent().getStringExtra(IntentKeys.urlExtra).startsWith("file:"));
        back(large, info);

        // The name row opens the rename screen, prefilled with the current name.
        click(info.get(), R.id.relative);
        ActivityController<KtShopUpdateNameActivity> rename = open(KtShopUpdateNameActivity.class);
        EditText name = (EditText) rename.get().findViewById(R.id.et_name);
        assertEquals("王服务商", name.getText().toString());
        // An empty name must be refused on the field itself, with an error and no request.
        name.setText("");
        click(rename.get(), R.id.head_btn_submit);
        assertEquals("店铺名称不能为空", name.getError().toString());
        name.setText("王记小店");
        // A non-empty name is saved, the toast appears and the screen closes.
        click(rename.get(), R.id.head_btn_submit);
        waitForToast("修改成功!");
        assertTrue(rename.get().isFinishing());
        back(rename, info);
        // The info screen shows the new name without being reopened.
        assertEquals("王记小店", text(info.get(), R.id.tv_name));
        info.pause().stop().destroy();
        shop.pause().stop().destroy();

        // My shop again, as the server has it now.
        shop = openShop(main, "王记小店");
        // The avatar the server now reports was uploaded during this test.
        assertTrue(ShopInfoHolder.shopInfo.img.startsWith(files));
        click(shop.get(), R.id.btn_qrcode);
        ActivityController<KtShopQrcodeActivity> qrcode = open(KtShopQrcodeActivity.class);
        assertEquals("店铺二维码", text(qrcode.get(), R.id.head_title));
        assertEquals("王记小店", text(qrcode.get(), R.id.tv_name));
        // The QR code is drawn asynchronously, so the image view starts empty.
        final ImageView code = (ImageView) qrcode.get().findViewById(R.id.qrImage);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getDrawable() != null;
            }
        });
        // Saving needs storage permission, and Robolectric records the request without answering
        // it.
        click(qrcode.get(), R.id.btn_save);
        ShadowActivity.PermissionsRequest asked = shadowOf(qrcode.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The permission is granted in the shadow application first, so that the activity's own
        // check passes when it retries.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not deliver the permission result, so the test calls the callback
        // itself.
        qrcode.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToast("二维码保存成功!");

        // The title bar's button shares the shop, with the scan-to-enter text and the shop URL.
        click(qrcode.get(), R.id.head_btn_submit);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("扫一扫二维码,进入店铺"));
        assertTrue(shared, shared.contains(ShopInfoHolder.shopInfo.url));
    }

    /** Buyers' orders: the list (refresh, load more), an order's detail, shipping it with a carrier and a number. */
    @Test
    public void sellerOrders() throws Exception {
        XSFMainActivity main = login();
        // The stock of 20 covers the eleven single-unit orders.
        int tea = addGood("茶叶", "58.00", 20, 1);
        for (int i = 1; i <= 11; i++) {
            // Buyer i gets the number 139000001 followed by 10 + i, so the last buyer, i = 11,
            // ends in 121. That buyer is the newest order and heads the list.
            ShopBuyers.placeOrder("139000001" + (10 + i), "浙江省 杭州市 西湖区 龙井路" + i + "号", tea, 1);
        }
        ActivityController<KtShopListActivity> shop = openShop(main);
        click(shop.get(), R.id.billView);
        ActivityController<KtShopSellerListActivity> orders = open(KtShopSellerListActivity.class);
        final RecyclerView list = (RecyclerView) orders.get().findViewById(R.id.recyclerview);
        // The adapter is waited on before the cast, as the page of ten must load first.
        waitForItems(list.getAdapter(), 10);
        final ShopSellerOrderAdapter rows = (ShopSellerOrderAdapter) list.getAdapter();
        // Rows carry the address in four parts and address joins them with no spaces, so the
        // spaces passed to placeOrder do not appear.
        assertEquals("浙江省杭州市西湖区龙井路11号", address(rows.getOrder(0)));
        // The same paging as the goods list: ten, then one more, then the no-more-data toast.
        scrollToBottom(list);
        waitForItems(rows, 11);
        scrollToBottom(list);
        waitForToast("没有更多数据了");
        // Refresh drops back to the first page of ten.
        pullToRefresh((SwipeRefreshLayout) orders.get().findViewById(R.id.swiperefresh));
        waitForItems(rows, 10);

        // After scrolling, the main looper is idled briefly so that the layout runs and
        // findViewByPosition can return the first row.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = list.getLayoutManager().findViewByPosition(0);
        // A new order is waiting to be shipped.
        assertEquals("待发货", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("￥58.00", ((TextView) first.findViewById(R.id.trade_money)).getText().toString());
        // The row's parent view carries the click that opens the order's detail.
        first.findViewById(R.id.parent).performClick();
        final ActivityController<KtShopOrderDetailActivity> detail = open(KtShopOrderDetailActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bottom action area appears once the detail has loaded, which makes it a
                // readiness signal.
                return detail.get().findViewById(R.id.linear).getVisibility() == View.VISIBLE;
            }
        });
        // The status is an image here, compared by the resource it was created from.
        assertEquals(R.mipmap.ic_shop_order_status_2, statusImage(detail.get()));
        assertTrue(text(detail.get(), R.id.tv_address).endsWith("浙江省杭州市西湖区龙井路11号"));
        // The screen's own total row (a goods row has a tv_count too).
        assertEquals("共1件商品 合计:", detail.get().getTv_count().getText().toString());
        assertEquals("￥58.00", detail.get().getTrade_money().getText().toString());
        // One goods row, for one order of one good.
        assertEquals(1, ((ListView) detail.get().findViewById(R.id.listview)).getCount());
        // The trade details list shows three rows for this order.
        assertEquals(3, ((ListView) detail.get().findViewById(R.id.tv_trade_details)).getCount());
        // Tapping the phone number opens a contact dialog rather than dialling.
        click(detail.get(), R.id.mobile);
        Dialog contact = latestDialog();
        assertEquals("联系买家", ((TextView) contact.findViewById(R.id.tv_title)).getText().toString());
        // This is the number of buyer 11, the order at the top of the list.
        assertEquals("13900000121", ((TextView) contact.findViewById(R.id.tv_tele)).getText().toString());
        // The negative button only dismisses the dialog.
        contact.findViewById(R.id.btn_negative).performClick();

        // Ship opens the send screen with the order's address.
        click(detail.get(), R.id.btn_submit);
        ActivityController<KtShopGoodSendActivity> send = open(KtShopGoodSendActivity.class);
        assertTrue(text(send.get(), R.id.tv_address).contains("龙井路11号"));
        // Submitting with no carrier shows a toast and opens the carrier list, which the next line
        // picks up.
        click(send.get(), R.id.btn_submit);
        waitForToast("请先选择物流公司");
        ActivityController<KtShopDeliveryListActivity> carriers = open(KtShopDeliveryListActivity.class);
        ListView carrierList = (ListView) carriers.get().findViewById(R.id.listview);
        // The carrier list loads seven carriers.
        waitForRows(carrierList, 7);
        // Picking row 0 returns that carrier to the send screen and closes the list.
        carrierList.performItemClick(null, 0, 0);
        assertTrue(carriers.get().isFinishing());
        carriers.pause().stop().destroy();
        assertEquals("顺丰速运", text(send.get(), R.id.tv_name));
        // With a carrier chosen, a missing tracking number is refused on the field.
        click(send.get(), R.id.btn_submit);
        EditText number = (EditText) send.get().findViewById(R.id.et_code);
        assertEquals("请输入物流单号", number.getError().toString());
        number.setText("SF1234567890");
        // With both filled, shipping succeeds and the send screen closes.
        click(send.get(), R.id.btn_submit);
        waitForToast("发货成功!");
        assertTrue(send.get().isFinishing());
        back(send, detail);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Back on the detail, the status reloads to the shipped image.
                return statusImage(detail.get()) == R.mipmap.ic_shop_order_status_3;
            }
        });
        // Once shipped, the action area is hidden.
        assertEquals(View.GONE, detail.get().findViewById(R.id.linear).getVisibility());
        // The shipping line now shows the tracking number.
        assertTrue(text(detail.get(), R.id.tv_new_address).contains("SF1234567890"));
        detail.pause().stop().destroy();
        // Cycling the list screen through restart and resume is what makes it reload, so the first
        // row shows the shipped status.
        orders.pause().stop().restart().start().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已发货".equals(rows.getOrder(0).status_desc);
            }
        });
    }

    /**
     * Joins the four address parts with no separator, matching the text the detail screen shows.
     */
    static String address(ShopSellerListOrder order) {
        return order.province + order.city + order.district + order.address;
    }

    /**
     * Reads the resource id the detail's status image was created from. On this screen tv_status
     * is an ImageView, unlike the TextView of the same id in a list row.
     */
    static int statusImage(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.tv_status)).getDrawable()).getCreatedFromResId();
    }

    /** A good's page: its title and the page itself, share, edit. */
    @Test
    public void goodsPreview() throws Exception {
        // One on-sale good is enough for a single row to tap.
        XSFMainActivity main = login();
        addGood("蜂蜜", "45.00", 8, 1);
        ActivityController<KtShopListActivity> shop = openShop(main);
        final ShopGoodAdapter onSale = goods(shop.get(), 0);
        waitForItems(onSale, 1);
        // The good's own page URL is read from the adapter so the preview can be checked against
        // it.
        String url = onSale.getGood(0).goods_url;
        // Tapping a goods row opens its preview page.
        tapRow((RecyclerView) page(shop.get(), 0).findViewById(R.id.recyclerview), 0);
        ActivityController<HtmlShopGoodPreviewActivity> preview = open(HtmlShopGoodPreviewActivity.class);
        assertEquals("商品预览", text(preview.get(), R.id.head_title));
        WebView web = (WebView) preview.get().findViewById(R.id.activity_webview);
        // The web view loads exactly the good's URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The request carries the login token in an accessToken header.
        assertEquals(LoginControl.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("accessToken"));

        // Sharing uses the good's URL with a fixed invitation text.
        click(preview.get(), R.id.head_btn_submit);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("欢迎访问我的精彩分享,快来给我点个赞吧~"));
        assertTrue(shared, shared.contains(url));

        // The edit button closes the preview and opens the edit form in its place.
        click(preview.get(), R.id.btn_submit);
        assertTrue(preview.get().isFinishing());
        final ActivityController<KtShopEditActivity> edit = open(KtShopEditActivity.class);
        // The form is filled from the server, so the test waits for the title before reading the
        // other fields.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "蜂蜜".equals(text(edit.get(), R.id.tv_title));
            }
        });
        assertEquals("商品编辑", text(edit.get(), R.id.head_title));
        assertEquals("45.00", text(edit.get(), R.id.tv_money));
        assertEquals("8", text(edit.get(), R.id.tv_stock));
        // This is the category that addGood gives its goods, as the server returns it.
        assertEquals("食品饮料", text(edit.get(), R.id.tv_type));
    }

    @Test
    public void publishEditTakeOffAndDelete() throws Exception {
        // The uploaded-file URL prefix, read before publishing so the good's image can be checked
        // against it.
        String files = uploadedFiles();
        // This overload takes no main screen.
        ActivityController<KtShopListActivity> shop = openShop();
        // The shop's add button opens the empty form titled for publishing.
        click(shop.get(), R.id.btn_submit);
        ActivityController<KtShopEditActivity> edit = open(KtShopEditActivity.class);
        assertEquals("发布商品", text(edit.get(), R.id.head_title));
        type(edit.get(), R.id.tv_title, "手工皂");
        type(edit.get(), R.id.tv_text, "冷制工艺,温和不刺激");
        type(edit.get(), R.id.tv_money, "29.90");
        type(edit.get(), R.id.tv_integral, "30");
        type(edit.get(), R.id.tv_stock, "20");
        ((GridView) edit.get().findViewById(R.id.gridview1)).performItemClick(null, 0, 0);
        // The first cell of the first grid picks photos, and two are returned in one pick.
        pickPhotos(photo("a.png", 1200, 900), photo("b.png", 300, 200));
        ((GridView) edit.get().findViewById(R.id.gridview2)).performItemClick(null, 0, 0);
        // The second grid receives one photo through the same picker.
        pickPhotos(photo("c.png", 800, 2000));
        // Two photos picked, yet the grid counts three cells, one more than the photos. The second
        // grid, with one photo, later counts two.
        assertEquals(3, ((GridView) edit.get().findViewById(R.id.gridview1)).getCount());
        click(edit.get(), R.id.tv_type);
        ActivityController<KtShopCategoryListActivity> categories = open(KtShopCategoryListActivity.class);
        ListView list = (ListView) categories.get().findViewById(R.id.listview);
        // The category list loads six rows, and position 4 is the category asserted below.
        waitForRows(list, 6);
        list.performItemClick(null, 4, 4);
        assertTrue(categories.get().isFinishing());
        categories.pause().stop().destroy();
        assertEquals("家居日用", text(edit.get(), R.id.tv_type));

        // On sale publishes the good and closes the form.
        click(edit.get(), R.id.shop_good_onsale);
        waitForToast("发布成功");
        assertTrue(edit.get().isFinishing());
        back(edit, shop);
        final ShopGoodAdapter onSale = goods(shop.get(), 0);
        waitForItems(onSale, 1);
        assertEquals("手工皂", onSale.getGood(0).name);
        // The price is kept as typed, 29.90.
        assertEquals("29.90", onSale.getGood(0).price);
        // The good's image is one uploaded during this test.
        assertTrue(onSale.getGood(0).goods_img.startsWith(files));

        // Edit: the good's page, its edit button, the form filled from the server.
        ActivityController<KtShopEditActivity> edit2 = editFromPreview(shop, 0, 0);
        assertEquals("商品编辑", text(edit2.get(), R.id.head_title));
        assertEquals("29.90", text(edit2.get(), R.id.tv_money));
        // A reopened good shows the same grid counts as at publishing.
        assertEquals(3, ((GridView) edit2.get().findViewById(R.id.gridview1)).getCount());
        assertEquals(2, ((GridView) edit2.get().findViewById(R.id.gridview2)).getCount());
        // Typed as 25, the price comes back from the server as 25.00.
        type(edit2.get(), R.id.tv_money, "25");
        click(edit2.get(), R.id.tv_type);
        categories = open(KtShopCategoryListActivity.class);
        list = (ListView) categories.get().findViewById(R.id.listview);
        waitForRows(list, 6);
        // The list's last child is the footer for adding a custom category.
        View footer = list.getChildAt(list.getChildCount() - 1);
        ((TextView) footer.findViewById(R.id.edit)).setText("手工定制");
        // Adding a category also selects it for the form.
        footer.findViewById(R.id.btn_add).performClick();
        categories.pause().stop().destroy();
        assertEquals("手工定制", text(edit2.get(), R.id.tv_type));
        click(edit2.get(), R.id.shop_good_onsale);
        waitForToast("保存成功");
        back(edit2, shop);
        // The on-sale adapter reloads after returning, so the new price is polled for.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "25.00".equals(onSale.getGood(0).price);
            }
        });
        // The custom category is what the server stores for the good.
        assertEquals("手工定制", onSale.getGood(0).cate_name);

        // Take it off sale: it leaves the on-sale tab for the off-sale one.
        ActivityController<KtShopEditActivity> edit3 = editFromPreview(shop, 0, 0);
        // The take-off reports the same save toast as the edit, so old toasts are cleared first or
        // the earlier one would satisfy the wait at once.
        ShadowToast.reset();
        // The take-off button saves the good as off sale.
        click(edit3.get(), R.id.shop_good_ondown);
        waitForToast("保存成功");
        assertTrue(edit3.get().isFinishing());
        back(edit3, shop);
        // The on-sale tab's empty-state view shows once its only good has left.
        final View emptyOnSale = page(shop.get(), 0).findViewById(R.id.btn_bank);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return emptyOnSale.getVisibility() == View.VISIBLE;
            }
        });
        ((ViewPager) shop.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        final ShopGoodAdapter offSale = goods(shop.get(), 1);
        // The good that left tab 0 is now tab 1's single row.
        waitForItems(offSale, 1);

        // Delete it, from the edit screen's title bar.
        ActivityController<KtShopEditActivity> edit4 = editFromPreview(shop, 1, 0);
        // For an off-sale good the title-bar button is visible and offers deletion.
        assertEquals(View.VISIBLE, edit4.get().findViewById(R.id.head_btn_submit).getVisibility());
        assertEquals("删除", text(edit4.get(), R.id.head_btn_submit));
        click(edit4.get(), R.id.head_btn_submit);
        waitForToast("删除成功!");
        back(edit4, shop);
        // Once deleted, the off-sale tab is empty too, shown by its empty-state view.
        final View emptyOffSale = page(shop.get(), 1).findViewById(R.id.btn_bank);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return emptyOffSale.getVisibility() == View.VISIBLE;
            }
        });
    }
}
