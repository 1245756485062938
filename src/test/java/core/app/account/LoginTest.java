/*
 * Drives the login flows end to end against the backend from StubBackend, through the Harness
 * helpers that type, click, wait for toasts and move to the next activity. The tests cover a code
 * sent by SMS with its countdown and then by voice, logging in with a code, a new user binding a
 * referrer, the first trade password, the main menu's locked items, a session replaced by a login
 * elsewhere, and a frozen account. SEED_MOBILE belongs to a user the backend already knows: it is
 * welcomed by name and shown as certified.
 */
package core.app.account;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.bean.MainMenuItem;
import core.app.ui.FirstTradePwdActivity;
import core.app.ui.LoginActivity;
import core.app.ui.XSFMainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.latestDialog;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.requestCode;
import static start.Harness.startApp;
import static start.Harness.submitCode;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class LoginTest {

    static final String SEED_MOBILE = "13800000000";

    @Test
    public void sendCodeBySmsThenByVoice() throws Exception {
        XSFMainActivity main = startApp();
        main.findViewById(R.id.title_bar_personal_btn).performClick();
        LoginActivity login = next(LoginActivity.class);
        // Tapping for a code before any number is typed shows an inline error text instead of
        // sending.
        click(login, R.id.tv_code);
        assertNotNull(findText(login.getWindow().getDecorView(), "手机号码不正确"));

        type(login, R.id.et_tele, "13900000001");
        click(login, R.id.tv_code);
        waitForToast("验证码已发送");
        // lastSmsCode reads the code the backend generated for this number, which proves that a
        // send reached it.
        assertNotNull(StubBackend.start().lastSmsCode("13900000001"));
        TextView codeButton = (TextView) login.findViewById(R.id.tv_code);
        assertFalse(codeButton.isEnabled());
        // After one second of looper time the disabled button shows the countdown starting at 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取(60)", codeButton.getText().toString());
        // RxJava times the ticks by the wall clock and posts them by the looper's clock, which
        // only moves here, so the 60 ticks need far more looper time than 60 seconds.
        for (int second = 0; second < 3000 && !codeButton.isEnabled(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The loop stops as soon as the button is enabled again; the label then returns to its
        // first text.
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        // Once the countdown is over, a second tap opens a chooser, and position 1 in it is the
        // voice option that leads to the call toast.
        click(login, R.id.tv_code);
        ListView options = (ListView) latestDialog().findViewById(R.id.listview);
        assertEquals("语音播报验证码", options.getItemAtPosition(1));
        options.performItemClick(null, 1, 1);
        waitForToast("请注意接听来电");
    }

    /** Agreement first, a wrong code is refused, the right one logs in; a used code is not taken again. */
    @Test
    public void loginWithCode() throws Exception {
        final XSFMainActivity main = startApp();
        LoginActivity login = requestCode(main, SEED_MOBILE);
        // The wrong code 000000 with the agreement unchecked shows that the agreement is checked
        // before the code.
        type(login, R.id.et_code, "000000");
        click(login, R.id.btn_submit);
        waitForToast("请勾选协议!");
        ((android.widget.CompoundButton) login.findViewById(R.id.rbtn_agree)).setChecked(true);
        click(login, R.id.btn_submit);
        waitForToast("验证码错误");

        // The code is saved before it is used, so the same code can be tried again after the login
        // and is refused then.
        String code = StubBackend.start().lastSmsCode(SEED_MOBILE);
        submitCode(login, SEED_MOBILE);
        waitForToast("王服务商 欢迎回来");
        assertTrue(login.isFinishing());
        assertTrue(LoginControl.hasLogin());
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Polls until the menu has loaded all 7 items and item 3 is unlocked (button_status 1) for
        // this user.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getCount() == 7 && ((MainMenuItem) grid.getItemAtPosition(3)).button_status == 1;
            }
        });

        click(main, R.id.title_bar_personal_btn);
        final View header = main.findViewById(R.id.nav_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已认证".equals(((TextView) header.findViewById(R.id.tv_status)).getText().toString());
            }
        });
        assertEquals("王服务商", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(SEED_MOBILE, ((TextView) header.findViewById(R.id.tv_tele)).getText().toString());

        // Opens login directly while already logged in, so the used code is checked on its own.
        LoginActivity.start();
        LoginActivity again = next(LoginActivity.class);
        type(again, R.id.et_code, code);
        ((android.widget.CompoundButton) again.findViewById(R.id.rbtn_agree)).setChecked(true);
        click(again, R.id.btn_submit);
        waitForToast("验证码错误");
    }

    @Test
    public void newUserBindsReferrer() throws Exception {
        XSFMainActivity main = startApp();
        // A number the backend has not seen before logs in and is then asked for a referrer in a
        // dialog.
        submitCode(requestCode(main, "13900000002"), "13900000002");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != null && latestDialog().findViewById(R.id.tv_tele) != null;
            }
        });
        final Dialog referrer = latestDialog();
        final TextView phone = (TextView) referrer.findViewById(R.id.tv_tele);
        // The lookup runs as the text changes, with no button press: an unknown number shows a
        // toast and clears the field.
        phone.setText("13911112222");
        waitForToast("用户不存在");
        assertEquals("", phone.getText().toString());

        // Entering the seed's number fills in the seed's name, and confirming then logs in.
        phone.setText(SEED_MOBILE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王服务商".equals(((TextView) referrer.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        referrer.findViewById(R.id.btn_positive).performClick();
        // A new user has no trade password yet, so the login ends on the first-trade-password
        // screen.
        waitForToast("第一次使用,请先设置交易密码");
        assertTrue(LoginControl.hasLogin());
        assertFalse(referrer.isShowing());
        next(FirstTradePwdActivity.class);
    }

    @Test
    public void firstTradePasswordOnTheKeypad() throws Exception {
        loginNewUser(startApp(), "13900000003");
        FirstTradePwdActivity pwd = next(FirstTradePwdActivity.class);
        int[] digits = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6};
        // Six presses on the keypad complete the password, and it is sent with no confirm step.
        for (int digit : digits) {
            click(pwd, digit);
        }
        waitForToast("设置成功");
        assertTrue(pwd.isFinishing());
    }

    /** Logged out every item is locked and leads to login; logged in, an item locked for this user shows the tips. */
    @Test
    public void mainMenuLoggedOutAndIn() throws Exception {
        final XSFMainActivity main = startApp();
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getCount() == 7;
            }
        });
        // Logged out, the first item is locked (status 0), and tapping it opens login.
        assertEquals(0, ((MainMenuItem) grid.getItemAtPosition(0)).button_status);
        grid.performItemClick(null, 0, 0);
        next(LoginActivity.class);

        loginNewUser(main, "13900000004");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((MainMenuItem) grid.getItemAtPosition(0)).button_status == 1;
            }
        });
        // Position 2 stays locked for a new user; tapping it shows a dialog with a positive button
        // instead of opening login.
        assertEquals("客户管理", ((MainMenuItem) grid.getItemAtPosition(2)).button_name);
        assertEquals(0, ((MainMenuItem) grid.getItemAtPosition(2)).button_status);
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(latestDialog().findViewById(R.id.btn_positive));
        assertTrue(latestDialog().isShowing());
    }

    /** The same user logging in elsewhere replaces the token: the next call here answers "-1". */
    @Test
    public void sessionExpiredOpensLogin() throws Exception {
        XSFMainActivity main = startApp();
        submitCode(requestCode(main, SEED_MOBILE), SEED_MOBILE);
        waitForToast("王服务商 欢迎回来");

        // Acts as a second device over raw HTTP: it asks for a code and logs in with it, which
        // gives the seed a new token that replaces the app's token.
        String url = System.getProperty("backend.url") + "v6/login/";
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(url + "sendcode?mobile=" + SEED_MOBILE + "&type=1&code_type=1").build()).execute().close();
        http.newCall(new Request.Builder().url(url + "login").post(new FormBody.Builder()
                .add("mobile", SEED_MOBILE).add("type", "1").add("device_type", "2")
                .add("code", StubBackend.start().lastSmsCode(SEED_MOBILE)).build()).build()).execute().close();

        // Opening the drawer makes the app's next call with the old token; the app then logs out
        // and opens login.
        main.findViewById(R.id.title_bar_personal_btn).performClick();
        waitForToast("登录已失效,请重新登录");
        assertFalse(LoginControl.hasLogin());
        next(LoginActivity.class);
    }

    @Test
    public void frozenUserGetsPauseDialog() throws Exception {
        XSFMainActivity main = startApp();
        // The account is frozen before the login, so the login shows the reason in a dialog and
        // leaves the user logged out.
        StubBackend.start().freeze(SEED_MOBILE, "账户已冻结,请联系服务商");
        submitCode(requestCode(main, SEED_MOBILE), SEED_MOBILE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != null && latestDialog().findViewById(R.id.tv_content) != null;
            }
        });
        assertEquals("账户已冻结,请联系服务商",
                ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(LoginControl.hasLogin());
    }
}
