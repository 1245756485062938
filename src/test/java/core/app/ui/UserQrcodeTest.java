/*
 * Walks the seed user from app start through SMS login and the drawer header's QR button to
 * UserQrcodeActivity. It then checks the shown name and phone, the text encoded in the QR image
 * and the switch that masks both. Last it checks saving the image and the share intent. Each step
 * waits on the result of the one before, so the order of the steps is fixed.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static core.app.ui.CollectionMoneyTest.nextWhenStarted;
import static core.app.ui.CollectionMoneyTest.text;
import static core.app.ui.PaySteps.SEED_MOBILE;
import static core.app.ui.PayUserTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class UserQrcodeTest {

    /** Drawer → receive-money QR: name, phone and the pay-me code; the switch masks them; save; share. */
    @Test
    public void myReceiveMoneyQrcode() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        click(main, R.id.title_bar_personal_btn);
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.btn_qrcode).performClick();
        UserQrcodeActivity qrcode = nextWhenStarted(UserQrcodeActivity.class);
        waitFor(shows(qrcode, R.id.tv_name, "王服务商"));
        assertEquals(SEED_MOBILE, text(qrcode, R.id.tv_tele));
        PaySteps.waitForQr(qrcode.qrImage);
        // The expected QR text is the backend base URL from the system property, then the pay path
        // with the seed mobile, e.g. …topay?mobile=13800000000. The share text below must end with
        // this same string.
        String payMe = System.getProperty("backend.url") + "v6/payment/topay?mobile=" + SEED_MOBILE;
        assertEquals(payMe, PaySteps.qrText(qrcode.qrImage));

        Switch show = (Switch) qrcode.findViewById(R.id.tbtn_isshow);
        // Unchecked, the name keeps only its first character, and the phone keeps its first three
        // and last four digits: 13800000000 shows as 138****0000.
        show.setChecked(false);
        assertEquals("王***", text(qrcode, R.id.tv_name));
        assertEquals("138****0000", text(qrcode, R.id.tv_tele));
        show.setChecked(true);
        assertEquals("王服务商", text(qrcode, R.id.tv_name));
        assertEquals(SEED_MOBILE, text(qrcode, R.id.tv_tele));

        click(qrcode, R.id.btn_save);
        // Saving first asks for storage permission, and the success toast appears only once it is
        // granted.
        PaySteps.grantAsked(qrcode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitForToast("二维码保存成功!");

        click(qrcode, R.id.head_btn_submit);
        // The share button starts a chooser, so the ACTION_SEND intent itself is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("收款二维码\n扫一扫二维码,向我付款\n" + payMe, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", share.getType());
        // A non-empty file at the attached URI's path shows the PNG was written, not just
        // referenced.
        assertTrue(new File(image.getPath()).length() > 0);
    }
}
