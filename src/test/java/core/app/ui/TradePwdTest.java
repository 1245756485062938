/*
 * Tests the trade password: checking it the way a payment screen would, and resetting a forgotten
 * one. verify starts the password screen through its static startWithCallback and records every
 * result handed back in handed. That makes it possible to assert when, and how often, the caller
 * is let through. JUnit makes a new instance for each test method, so handed starts empty in each
 * test.
 */
package core.app.ui;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.app.bean.HttpResult;
import rx.functions.Action1;
import start.BackendTestRunner;

import static core.app.ui.WalletSteps.SEED_IDENTITY;
import static core.app.ui.WalletSteps.SEED_MOBILE;
import static core.app.ui.WalletSteps.SEED_NAME;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.login;
import static core.app.ui.WalletSteps.typePwd;
import static core.app.ui.WalletTest.drawerEntry;
import static core.app.ui.WalletTest.nextWhenStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class TradePwdTest {

    /** Results the caller of InputTradePwdActivity is handed. */
    final List<HttpResult<Object>> handed = new ArrayList<HttpResult<Object>>();

    /** Opens the trade password screen as a payment screen does; types the password. */
    InputTradePwdActivity verify(String pwd) {
        // The screen is started from a static method with no context, so next is what picks up the
        // new activity.
        InputTradePwdActivity.startWithCallback(new Action1<HttpResult<Object>>() {
            @Override
            public void call(HttpResult<Object> result) {
                // Each call means the screen handed a result back to its caller.
                handed.add(result);
            }
        });
        // Typing starts only once the screen is up, and the check runs once all digits are in.
        InputTradePwdActivity screen = next(InputTradePwdActivity.class);
        typePwd(screen, pwd);
        return screen;
    }

    /** A wrong password shows the server's message and clears the entry; the right one lets the caller go on. */
    @Test
    public void verifyTradePassword() throws Exception {
        login();
        // A wrong password must not let the caller go on.
        InputTradePwdActivity screen = verify("111111");
        waitForToast("交易密码错误");
        // After a wrong entry the typed digits are cleared, so the next try starts from nothing.
        assertEquals(0, screen.pwdBuffer.length());
        // The screen stays open for another try.
        assertFalse(screen.isFinishing());
        assertTrue(handed.isEmpty());

        // The same screen accepts a second entry.
        typePwd(screen, SEED_PWD);
        waitForToast("验证成功");
        assertTrue(screen.isFinishing());
        // Exactly one result, code 1, reaches the caller, and only after the right password.
        assertEquals(1, handed.size());
        assertEquals("1", handed.get(0).code);
    }

    /** Settings → forgot: the identity check, the SMS code, a new password; the new one verifies, the old one not. */
    @Test
    public void forgotTradePassword() throws Exception {
        XSFMainActivity main = login();
        // Settings lives in the drawer the personal button opens.
        click(main, R.id.title_bar_personal_btn);
        drawerEntry(main, R.id.linear_setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.tv_forget_paypwd);
        ForgotTradePwdActivity forgot = next(ForgotTradePwdActivity.class);
        type(forgot, R.id.et_name, SEED_NAME);
        // An ID number that does not match the account is refused before any code is sent.
        type(forgot, R.id.et_number, "110105194912310038");
        type(forgot, R.id.et_tele, SEED_MOBILE);
        click(forgot, R.id.btn_submit);
        waitForToast("身份信息不匹配");

        // With the seeded identity the check passes and an SMS code is sent.
        type(forgot, R.id.et_number, SEED_IDENTITY);
        click(forgot, R.id.btn_submit);
        waitForToast("请查收验证码");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code dialog is polled for until it shows with its input field.
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog.isShowing() && dialog.findViewById(R.id.edit_code) != null;
            }
        });
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_code))
                .setText(StubBackend.start().lastSmsCode(SEED_MOBILE));
        // The code is only typed in, never submitted with a click, yet the set-password screen
        // must follow.
        SetTradePwdActivity set = nextWhenStarted(SetTradePwdActivity.class);
        typePwd(set, "654321");
        waitForToast("修改成功");
        // Setting the new password closes both the set screen and the forgot screen.
        assertTrue(set.isFinishing());
        assertTrue(forgot.isFinishing());

        // The seeded password is now refused.
        verify(SEED_PWD);
        waitForToast("交易密码错误");
        // The new password is accepted and closes the screen.
        InputTradePwdActivity screen = verify("654321");
        waitForToast("验证成功");
        assertTrue(screen.isFinishing());
    }
}
