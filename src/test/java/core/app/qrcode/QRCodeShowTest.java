/*
 * Builds QRCodeShowActivity directly from an intent that carries a text under
 * IntentKeys.qrcodeExtra, after startApp has prepared the app. It then checks the title and that
 * the image view ends up holding a QR code that decodes back to that same text.
 */
package core.app.qrcode;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import core.app.constant.IntentKeys;
import core.app.ui.PaySteps;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static start.Harness.startApp;

@RunWith(BackendTestRunner.class)
public class QRCodeShowTest {

    /** Started with a text, the screen shows that text's QR code. */
    @Test
    public void showsQrcodeOfItsText() throws Exception {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeShowActivity.class)
                .putExtra(IntentKeys.qrcodeExtra, "付款码 13800000000");
        QRCodeShowActivity show = Robolectric.buildActivity(QRCodeShowActivity.class, intent).setup().get();
        assertEquals("生成二维码", show.getTitle().toString());
        // Waits for the image to appear before decoding it, so the comparison never runs against
        // an empty view.
        PaySteps.waitForQr(show.imageView);
        assertEquals("付款码 13800000000", PaySteps.qrText(show.imageView));
    }
}
