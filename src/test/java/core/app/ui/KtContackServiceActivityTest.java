/*
 * Starts the app, logs in the seed user and opens the service page from the drawer, then checks
 * the superior's name, type and number once they load. Tapping the number row opens a call dialog
 * whose confirm button starts a dial intent for that number. The header's submit button opens a
 * second dialog with the service line, which its cancel button closes.
 */
package core.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static core.app.ui.VoucherSteps.tap;
import static core.app.ui.VoucherSteps.tapTip;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;

@RunWith(BackendTestRunner.class)
public class KtContackServiceActivityTest {

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The drawer's service entry shows the seed user's superior; its number row offers the call;
     * 投诉 the service line.
     */
    @Test
    public void superiorShownAndCalled() throws Exception {
        XSFMainActivity main = startApp();
        // Taps away the tip shown when the app starts, before logging in.
        tapTip();
        PaySteps.loginSeed(main);
        click(main, R.id.title_bar_personal_btn);
        tap(main.findViewById(R.id.nav_view), R.id.linear_service);
        final KtContackServiceActivity service = next(KtContackServiceActivity.class);
        // The superior's details arrive after the page opens, so the name is polled before the
        // other fields are read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "陈服务商".equals(service.getTv_name().getText().toString());
            }
        });
        assertEquals("服务商", service.getTv_type().getText().toString());
        assertEquals("13500000000", service.getTv_num().getText().toString());

        click(service, R.id.relative);
        Dialog call = latestDialog();
        assertEquals("联系陈服务商", text(call, R.id.tv_title));
        assertEquals("13500000000", text(call, R.id.tv_tele));
        tap(call.getWindow().getDecorView(), R.id.btn_positive);
        // The confirm button yields ACTION_DIAL with a tel: uri, which opens a dialer rather than
        // placing the call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13500000000", dial.getDataString());

        click(service, R.id.head_btn_submit);
        Dialog complaint = latestDialog();
        assertEquals("400-000-0000", text(complaint, R.id.tv_tele));
        tap(complaint.getWindow().getDecorView(), R.id.btn_negative);
    }
}
