package core.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wq.photo.widget.PhotoPickActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.adapter.ShopGoodAdapter;
import core.app.adapter.TitledFragmentPagerAdapter;
import core.app.bean.HttpResult;
import core.app.bean.MainMenuItem;
import core.app.bean.ShopGoodListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.startApp;
import static start.Harness.waitFor;

/** What the shop tests share: the seller's way into My shop, screens with their lifecycle, photos, uploads. */
final class ShopSteps {

    static final String SELLER = "13800000000";

    private ShopSteps() {
    }

    /** Starts the app, logs the seed user in and taps My shop (menu item 4); waits for the shop header. */
    static ActivityController<KtShopListActivity> openShop() throws Exception {
        return openShop(login());
    }

    /** Starts the app and logs the seed user in. */
    static XSFMainActivity login() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        return main;
    }

    static ActivityController<KtShopListActivity> openShop(XSFMainActivity main) throws Exception {
        return openShop(main, "王服务商");
    }

    static ActivityController<KtShopListActivity> openShop(XSFMainActivity main, final String name) throws Exception {
        tapMyShop(main);
        final ActivityController<KtShopListActivity> shop = open(KtShopListActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(text(shop.get(), R.id.tv_name));
            }
        });
        return shop;
    }

    /** Taps My shop on the main menu once the menu is open for the user. */
    static void tapMyShop(XSFMainActivity main) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getCount() == 7 && ((MainMenuItem) grid.getItemAtPosition(3)).button_status == 1;
            }
        });
        grid.performItemClick(null, 3, 3);
    }

    /** Creates and shows the activity the app started last, which must be of this class. */
    static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * The seller publishes a good from elsewhere (another phone), straight through the shop
     * endpoint; returns its id.
     */
    static int addGood(String name, String price, int stock, int status) throws Exception {
        String url = System.getProperty("backend.url");
        FormBody form = new FormBody.Builder().add("access_token", LoginControl.getToken())
                .add("uid", LoginControl.getUserId()).add("goods_id", "0").add("goods_name", name)
                .add("cate_name", "食品饮料").add("desc", name + "的介绍").add("price", price).add("jifen_price", "")
                .add("stock", String.valueOf(stock)).add("imgs", "[\"http://img.example/" + name + ".jpg\"]")
                .add("detail_imgs", "[]").add("status", String.valueOf(status)).build();
        Response saved = HTTP.newCall(new Request.Builder().url(url + "myb/shopgoods/m/v1/saveGoods").post(form).build()).execute();
        assertEquals("1", new Gson().fromJson(saved.body().string(), HttpResult.class).code);
        Response listed = HTTP.newCall(new Request.Builder().url(url + "public/shopgoods/m/v1/list?access_token="
                + LoginControl.getToken() + "&uid=" + LoginControl.getUserId() + "&cate_id=0&status=" + status
                + "&pageNo=1&pageSize=1").build()).execute();
        return new Gson().fromJson(listed.body().string(), Goods.class).data.get(0).goods_id;
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    static class Goods extends HttpResult<List<ShopGoodListItem>> {
    }

    /** A screen that finished goes away, and the one below comes back to the front. */
    static void back(ActivityController<? extends Activity> closed, ActivityController<? extends Activity> below) {
        closed.pause().stop().destroy();
        below.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a recycler list to hold count items. */
    static void waitForItems(final RecyclerView.Adapter<?> adapter, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() == count;
            }
        });
    }

    /** Waits for a list to show count rows (footer rows not counted). */
    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() - list.getFooterViewsCount() == count;
            }
        });
    }

    /** A real PNG image file of this size, as a camera or the gallery would have it. */
    static File photo(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            image.setRGB(x, x * height / width, 0xff3366);
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * On the multi-photo picker the app just started (ActionWeixinPhotoActivity), grants the
     * permissions it asks for, lets it open the picker stand-in, which opens the system picker, and
     * picks these files there.
     */
    static void pickPhotos(File... files) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<ActionWeixinPhotoActivity> weixin = open(ActionWeixinPhotoActivity.class);
        ShadowActivity.IntentForResult toPicker = shadowOf(weixin.get()).getNextStartedActivityForResult();
        ActivityController<PhotoPickActivity> picker = Robolectric.buildActivity(PhotoPickActivity.class, toPicker.intent).setup();
        ShadowActivity.IntentForResult toSystem = shadowOf(picker.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toSystem.intent.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        picked.setClipData(clip);
        shadowOf(picker.get()).receiveResult(toSystem.intent, Activity.RESULT_OK, picked);
        shadowOf(weixin.get()).receiveResult(toPicker.intent, shadowOf(picker.get()).getResultCode(),
                shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
        weixin.pause().stop().destroy();
        // What the two pickers started was answered above.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The url prefix of the files uploaded to the stand-in (v1/upload/file/save). */
    static String uploadedFiles() {
        return System.getProperty("backend.url") + "files/";
    }

    /** Taps a good of a tab, then the edit button of its page; waits for the form to be filled. */
    static ActivityController<KtShopEditActivity> editFromPreview(ActivityController<KtShopListActivity> shop,
                                                                   final int tab, final int row) throws Exception {
        final ActivityController<KtShopListActivity> list = shop;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods(list.get(), tab).getItemCount() > row;
            }
        });
        final String name = goods(shop.get(), tab).getGood(row).name;
        tapRow((RecyclerView) page(shop.get(), tab).findViewById(R.id.recyclerview), row);
        ActivityController<HtmlShopGoodPreviewActivity> preview = open(HtmlShopGoodPreviewActivity.class);
        click(preview.get(), R.id.btn_submit);
        assertTrue(preview.get().isFinishing());
        preview.pause().stop().destroy();
        final ActivityController<KtShopEditActivity> edit = open(KtShopEditActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(text(edit.get(), R.id.tv_title));
            }
        });
        return edit;
    }

    /** A fling to the end of the list; it comes to rest there. */
    static void scrollToBottom(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 100 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A pull on the list, far enough to refresh it. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A finger's tap on a row of a list. */
    static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static View page(KtShopListActivity shop, int tab) {
        ViewPager pager = (ViewPager) shop.findViewById(R.id.viewpager);
        return ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The goods grid of a tab (0 on sale, 1 off sale). */
    static ShopGoodAdapter goods(KtShopListActivity shop, int tab) {
        RecyclerView grid = (RecyclerView) page(shop, tab).findViewById(R.id.recyclerview);
        return (ShopGoodAdapter) grid.getAdapter();
    }
}
