/*
 * Tests the service switch on a customer's home page against the stub backend. Turning the switch
 * off opens a reason dialog, and an empty reason is refused. A given reason stops the service and
 * is stored as the frozen reason; turning it on resumes and clears it. The second test invalidates
 * the session by logging the seed user in through the backend directly, then checks that the
 * switch and status text roll back after each refused call. The pause dialog is found as the
 * latest showing dialog that has a tv_content view.
 */
package core.app.ui;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.CustomerTestData;
import backend.StubBackend;
import cn.vsf.weishoufu.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.submitCode;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

/** Stopping and resuming a customer's service from the switch on the customer's home page. */
@RunWith(BackendTestRunner.class)
public class ServiceSwitchTest {

    static final String JUNIOR = "13900001001";

    /**
     * The dialog appears only after the switch change is handled, so this waits for it and then
     * returns that latest dialog.
     */
    static Dialog waitForPauseDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pauseDialogShown();
            }
        });
        return latestDialog();
    }

    /**
     * The text under the switch, e.g. 服务:正常 or 服务:停止.
     */
    static String status(PersonMainActivity person) {
        return ((TextView) person.findViewById(R.id.activity_person_main_switch_tip)).getText().toString();
    }

    /** The same user logs in on another device: this app's token is no longer current. */
    static void loginElsewhere(String mobile) throws Exception {
        // Calls the login endpoints with its own OkHttp client, outside the app. The code must be
        // requested first, because the login step reads it back with lastSmsCode.
        String url = System.getProperty("backend.url") + "v6/login/";
        OkHttpClient http = new OkHttpClient();
        // Only the side effect matters, so each response is closed unread.
        http.newCall(new Request.Builder().url(url + "sendcode?mobile=" + mobile + "&type=1&code_type=1").build())
                .execute().close();
        http.newCall(new Request.Builder().url(url + "login").post(new FormBody.Builder()
                .add("mobile", mobile).add("type", "1").add("device_type", "2")
                .add("code", StubBackend.start().lastSmsCode(mobile)).build()).build()).execute().close();
    }

    /** Off asks for a reason (empty refused) and stops the service; on resumes it. */
    @Test
    public void stopAndResumeService() throws Exception {
        PersonMainActivity person = PersonMainTest.openFirstCustomer(CustomerManagerTest.seedWithJuniors(JUNIOR));
        CompoundButton service = (CompoundButton) person.findViewById(R.id.activity_person_main_switch);
        assertTrue(service.isChecked());
        service.setChecked(false);
        Dialog pause = waitForPauseDialog();
        // Confirms with the reason still empty.
        pause.findViewById(R.id.btn_positive).performClick();
        waitForToast("请输入理由");
        // A refused reason leaves the dialog open.
        assertTrue(pause.isShowing());

        ((TextView) pause.findViewById(R.id.tv_content)).setText("逾期未还款");
        pause.findViewById(R.id.btn_positive).performClick();
        waitForToast("已停止服务");
        assertFalse(pause.isShowing());
        assertFalse(service.isChecked());
        assertEquals("服务:停止", status(person));
        // Reads the reason the backend stored for this customer.
        assertEquals("逾期未还款", CustomerTestData.frozenReason(JUNIOR));

        service.setChecked(true);
        waitForToast("已恢复服务");
        assertEquals("服务:正常", status(person));
        // Resuming clears the stored reason.
        assertNull(CustomerTestData.frozenReason(JUNIOR));
    }

    /**
     * Only a showing dialog with a tv_content view counts, so other dialogs are not taken for the
     * pause dialog.
     */
    static boolean pauseDialogShown() {
        return latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tv_content) != null;
    }

    /** The login screen the expired session opened: the seed user logs in again. */
    static void loginAgain() throws Exception {
        // The expired session has opened the login screen; the seed user signs in with the SMS
        // code.
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_tele, CustomerManagerTest.SEED_MOBILE);
        click(login, R.id.tv_code);
        waitForToast("验证码已发送");
        submitCode(login, CustomerManagerTest.SEED_MOBILE);
        waitForToast("王服务商 欢迎回来");
    }

    /**
     * When the stand-in refuses a resume or a stop, the switch and the text go back to what the
     * service is, and nothing else is sent (no stop, no resume, no pause dialog).
     */
    @Test
    public void switchRollsBackOnFailure() throws Exception {
        PersonMainActivity person = PersonMainTest.openFirstCustomer(CustomerManagerTest.seedWithJuniors(JUNIOR));
        CompoundButton service = (CompoundButton) person.findViewById(R.id.activity_person_main_switch);
        service.setChecked(false);
        Dialog pause = waitForPauseDialog();
        ((TextView) pause.findViewById(R.id.tv_content)).setText("逾期未还款");
        pause.findViewById(R.id.btn_positive).performClick();
        waitForToast("已停止服务");

        // The session is made stale while the service is stopped, so the next resume is refused.
        loginElsewhere(CustomerManagerTest.SEED_MOBILE);
        service.setChecked(true);
        waitForToast("登录已失效,请重新登录");
        // Lets the rollback run after the toast.
        settle();
        // The switch is back off and no pause dialog opened on the way. The backend still holds
        // the earlier reason.
        assertFalse(service.isChecked());
        assertEquals("服务:停止", status(person));
        assertFalse(pauseDialogShown());
        assertEquals("逾期未还款", CustomerTestData.frozenReason(JUNIOR));

        // After a fresh login the resume succeeds; the session is then made stale again before a
        // stop is tried.
        loginAgain();
        service.setChecked(true);
        waitForToast("已恢复服务");
        loginElsewhere(CustomerManagerTest.SEED_MOBILE);
        service.setChecked(false);
        pause = waitForPauseDialog();
        ((TextView) pause.findViewById(R.id.tv_content)).setText("逾期未还款");
        pause.findViewById(R.id.btn_positive).performClick();
        waitForToast("登录已失效,请重新登录");
        settle();
        // The refused stop leaves the switch on, the status 正常 and no stored reason.
        assertTrue(service.isChecked());
        assertEquals("服务:正常", status(person));
        assertNull(CustomerTestData.frozenReason(JUNIOR));
        // The pause dialog is closed at the end through its negative button.
        pause.findViewById(R.id.btn_negative).performClick();
    }
}
