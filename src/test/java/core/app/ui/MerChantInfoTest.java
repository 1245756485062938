/*
 * Opens the drawer's merchant entry for two users. The seed user, shown as certified, reaches the
 * activation info page with its service provider, a call dialog, and a page with the certified
 * name and ID. A new user, shown as not certified, reaches the real-name wizard with its form
 * visible. Both tests go through openDrawer, which the wizard test also uses.
 */
package core.app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.dialog.LoadingDialog;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.latestDialog;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;

/** The drawer's merchant entry: activation info for a certified user, the wizard for others. */
@RunWith(BackendTestRunner.class)
public class MerChantInfoTest {

    /**
     * Opens the drawer and waits until its header shows this certification status. The drawer's
     * entries drop taps within 300 ms of the last one (throttleFirst); a user's taps are further
     * apart than that.
     */
    static void openDrawer(XSFMainActivity main, final String status) throws Exception {
        Thread.sleep(300);
        click(main, R.id.title_bar_personal_btn);
        // The status text lives in the navigation view and is refreshed after the drawer opens, so
        // it is polled.
        final View header = main.findViewById(R.id.nav_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return status.equals(((TextView) header.findViewById(R.id.tv_status)).getText().toString());
            }
        });
    }

    @Test
    public void certifiedUserSeesActivationInfo() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        openDrawer(main, "已认证");
        click(main, R.id.linear_merchant);
        final MerChantInfoActivity info = next(MerChantInfoActivity.class);
        assertEquals("已认证", info.tv_auth.getText().toString());
        // The page is ready when the loading text is gone and the merchant status has been fetched
        // into RealNameAuthHelper.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(info.getWindow().getDecorView(), "获取激活信息") == null
                        && core.app.account.RealNameAuthHelper.merchantStatus != null;
            }
        });

        // The service provider's name and mobile, joined by two spaces.
        assertEquals("陈服务商  13500000000", info.tv_server.getText().toString());
        click(info, R.id.linear_service);
        Dialog service = latestDialog();
        assertEquals("联系服务商", ((TextView) service.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13500000000", ((TextView) service.findViewById(R.id.tv_tele)).getText().toString());
        service.findViewById(R.id.btn_negative).performClick();

        click(info, R.id.auth);
        AuthNameSuccessActivity success = next(AuthNameSuccessActivity.class);
        // Name, a line break, two spaces, then the ID number.
        assertEquals("王服务商\n  11010519491231002X", success.text.getText().toString());
    }

    @Test
    public void uncertifiedUserGetsTheWizard() throws Exception {
        XSFMainActivity main = startApp();
        loginNewUser(main, "13900000081");
        // Activities started while logging in are dropped so that next finds the one the drawer
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openDrawer(main, "未认证");
        click(main, R.id.linear_merchant);
        MerchanActivity2 wizard = next(MerchanActivity2.class);
        assertNotNull(wizard.findViewById(R.id.et_name));
        // The form container is shown; a pending application shows another view instead, as the
        // wizard test checks.
        assertEquals(View.VISIBLE, wizard.frameLayout.getVisibility());
    }
}
