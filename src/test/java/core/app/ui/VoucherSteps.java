package core.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.bean.MainMenuItem;
import core.app.constant.UserCache;
import core.app.dialog.ImageDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.typePwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.submitCode;
import static start.Harness.type;
import static start.Harness.waitFor;

/** Steps the voucher and contact tests share. */
final class VoucherSteps {

    static final String SEED = "13800000000";

    private VoucherSteps() {
    }

    /** Logs in as this mobile from the login screen, whoever is logged in now. */
    static void loginAs(final String mobile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity.start();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_tele, mobile);
        final String before = StubBackend.start().lastSmsCode(mobile);
        click(login, R.id.tv_code);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                String code = StubBackend.start().lastSmsCode(mobile);
                return code != null && !code.equals(before);
            }
        });
        final String token = LoginControl.getToken();
        submitCode(login, mobile);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginControl.hasLogin() && !LoginControl.getToken().equals(token)
                        && mobile.equals(UserCache.getLoginUserInfo().mobile);
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Taps the view of this id under root and lets the main looper run. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tip image shown now and returns the image it showed. */
    static int tapTip() {
        Dialog tip = latestDialog();
        assertTrue(tip instanceof ImageDialog && tip.isShowing());
        ImageView image = (ImageView) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        int res = shadowOf(image.getDrawable()).getCreatedFromResId();
        image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return res;
    }

    /** Menu item 7 of the main screen, once the logged-in user's menu is loaded. */
    static ActivityController<KtVouchersListActivity> openVouchers(XSFMainActivity main) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getCount() == 7 && ((MainMenuItem) grid.getItemAtPosition(6)).button_status == 1;
            }
        });
        grid.performItemClick(null, 6, 6);
        return nextController(KtVouchersListActivity.class);
    }

    /** Like Harness.next, keeping the controller to bring the screen back later. */
    static <T extends android.app.Activity> ActivityController<T> nextController(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The trade password step: the keypad screen opens and the user types the password. */
    static void verifyTradePassword() {
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
    }

    /**
     * Gives vouchers as the logged-in user straight through the stand-in, after the trade password
     * check (setup for other screens).
     */
    static void give(int issuer, String mobile, String value) throws Exception {
        WalletSteps.ok(WalletSteps.call("user/verifypwd", "pwd", SEED_PWD));
        String url = System.getProperty("backend.url") + "myb/coupon/m/v1/give/moblie?access_token="
                + LoginControl.getToken() + "&uid=" + LoginControl.getUserId()
                + "&issuer_id=" + issuer + "&mobile=" + mobile + "&coupon_value=" + value;
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        assertTrue(response.body().string().contains("\"code\":\"1\""));
    }

    /** Waits until the list's rows are laid out with this count, then returns them. */
    static List<View> rows(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return list.getAdapter().getItemCount() == count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** What a pull on the swipe layout sets off: its refresh listener. */
    static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Scrolls the list to its end and lets the scroll settle. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 100 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
