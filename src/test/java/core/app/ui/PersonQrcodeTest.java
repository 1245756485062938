/*
 * Drives the customer QR screen against the backend test runner. It opens the first seeded
 * customer and waits for the QR bitmap, then decodes it to check the pay link. It then flips the
 * show switch to check masking and tries the save and share buttons.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.android.qrcode.QRCodeUtil;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class PersonQrcodeTest {

    static final String JUNIOR = "13900000401";

    /** The QR holds the customer's pay link; hiding masks name and phone; save and share. */
    @Test
    public void customerQrcode() throws Exception {
        PersonMainActivity person = PersonMainTest.openFirstCustomer(CustomerManagerTest.seedWithJuniors(JUNIOR));
        click(person, R.id.qrImage);
        final PersonQrcodeActivity qr = next(PersonQrcodeActivity.class);
        // The QR bitmap arrives later, so this waits until the ImageView holds a BitmapDrawable
        // before the cast below can succeed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) qr.findViewById(R.id.qrImage)).getDrawable() instanceof BitmapDrawable;
            }
        });
        BitmapDrawable code = (BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrImage)).getDrawable();
        // Decoding the bitmap checks what is encoded, not how it looks; for this customer that is
        // backend.url + "v6/payment/topay?mobile=13900000401".
        assertEquals(System.getProperty("backend.url") + "v6/payment/topay?mobile=" + JUNIOR,
                QRCodeUtil.scanImage(code.getBitmap()).getText());

        TextView name = (TextView) qr.findViewById(R.id.tv_name);
        TextView tele = (TextView) qr.findViewById(R.id.tv_tele);
        assertEquals("用户0401", name.getText().toString());
        assertEquals(JUNIOR, tele.getText().toString());
        ((CompoundButton) qr.findViewById(R.id.tbtn_isshow)).setChecked(false);
        // Unchecked, the name keeps its first character followed by five stars, and the phone
        // keeps its first three and last four digits: 13900000401 becomes 139****0401.
        assertEquals("用*****", name.getText().toString());
        assertEquals("139****0401", tele.getText().toString());
        ((CompoundButton) qr.findViewById(R.id.tbtn_isshow)).setChecked(true);
        // Checking the switch again restores the full number.
        assertEquals(JUNIOR, tele.getText().toString());

        // The save is tried with the write-storage permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr, R.id.btn_save);
        waitForToast("二维码保存成功!");

        click(qr, R.id.head_btn_submit);
        // Sharing starts a chooser that wraps the real share intent in EXTRA_INTENT; only the tail
        // of its text is compared.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("payment/topay?mobile=" + JUNIOR));
    }
}
