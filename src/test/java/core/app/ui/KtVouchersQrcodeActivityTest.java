/*
 * Builds the voucher QR screen straight from an intent carrying a title and a ShopInfoBean, then
 * checks the title, the shop name and that the QR image decodes back to the shop url. Saving first
 * asks for storage permission: a denial yields a toast, and once the permission is granted a
 * second save succeeds. The header button then starts a share chooser whose wrapped intent carries
 * the name, a line of text and the url.
 */
package core.app.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.android.qrcode.QRCodeUtil;
import core.app.bean.ShopInfoBean;
import core.app.constant.IntentKeys;
import start.BackendTestRunner;

import static core.app.ui.VoucherSteps.tapTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class KtVouchersQrcodeActivityTest {

    /**
     * The QR of the given url is shown; saving asks for storage first; 分享 hands name, text and url
     * to the share chooser.
     */
    @Test
    public void qrShownSavedAndShared() throws Exception {
        startApp();
        tapTip();
        Application app = RuntimeEnvironment.getApplication();
        ShopInfoBean shop = new ShopInfoBean();
        shop.name = "王服务商的店铺";
        shop.url = "http://127.0.0.1/shop/10000";
        Intent intent = new Intent(app, KtVouchersQrcodeActivity.class)
                .putExtra(IntentKeys.titleExtra, "购物券二维码")
                .putExtra(IntentKeys.itemExtra, shop);
        final KtVouchersQrcodeActivity qr =
                Robolectric.buildActivity(KtVouchersQrcodeActivity.class, intent).setup().get();
        assertEquals("购物券二维码", qr.getHead_title().getText().toString());
        assertEquals("王服务商的店铺", qr.getTv_name().getText().toString());
        // The QR bitmap is set after setup returns, so the image is polled until it holds a
        // BitmapDrawable.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return qr.getQrImage().getDrawable() instanceof BitmapDrawable;
            }
        });
        BitmapDrawable shown = (BitmapDrawable) qr.getQrImage().getDrawable();
        assertEquals(shop.url, QRCodeUtil.scanImage(shown.getBitmap()).getText());

        click(qr, R.id.btn_save);
        ShadowActivity.PermissionsRequest asked = shadowOf(qr).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Robolectric records permission requests without answering them, so the denial is fed
        // back with the request's own code.
        qr.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("权限拒绝");
        // Granted on the application, the permission lets the second save write the image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr, R.id.btn_save);
        waitForToast("二维码保存成功!");

        // Earlier started activities are dropped so that the next one read is the chooser.
        shadowOf(app).clearNextStartedActivities();
        click(qr, R.id.head_btn_submit);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the chooser's wrapped intent, not in the chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("王服务商的店铺\n扫一扫二维码,进入店铺\n" + shop.url));
    }
}
