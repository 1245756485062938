/*
 * Drives the scan screen, opened by the main screen's scan button, through three inputs and checks
 * which pay screen each one starts. The first input is a shadow camera whose preview callback is
 * fed NV21 frames, the second a gallery pick answered through a registered content provider and
 * input stream, and the third direct calls to onScanResult. nextWhenStarted polls the
 * application's queue of started intents for the expected screen. picture and frame draw QR codes
 * with ZXing, into a PNG file and into a luminance plane respectively. login adds the payee user
 * whose mobile the scanned URLs carry.
 */
package core.app.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.PayHelper;
import cn.vsf.weishoufu.R;
import core.android.views.camera.FocusCameraView;
import core.app.ui.PaySteps;
import core.app.ui.QrcodeOrderPayActivity;
import core.app.ui.QrcodeUserPayActivity;
import core.app.ui.XSFMainActivity;
import start.BackendTestRunner;
import start.TestProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class ScanToPayTest {

    static final String PAYEE = "13900000011";

    /** The back camera's preview shows a receive-money code with an amount: the pay screen opens with both. */
    @Test
    public void scanCameraPreview() throws Exception {
        // Registers a back-facing camera under id 0 before the scan screen opens, so there is a
        // camera for its view to find.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        XSFMainActivity main = login();
        QRCodeScanActivity scan = openScan(main);

        SurfaceView preview = (SurfaceView) ((FocusCameraView) scan.findViewById(R.id.activity_qrcodescan_fcv)).getChildAt(0);
        // The shadow surface never announces itself, so every registered callback is told by hand
        // that the surface exists; the size change that follows is what the asserted preview start
        // depends on.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(0, 1080, 1920);
        // Reads the camera the surface view opened from its private field named camera, so the
        // test can drive that camera's preview callback.
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        // A blank frame of the correct NV21 length holds no code, so the scan must stay open. The
        // length is width*height luminance bytes plus half as many chroma bytes; for example,
        // 640x480 gives 460800.
        shadowOf(camera).invokePreviewCallback(new byte[camera.getParameters().getPreviewSize().width
                * camera.getParameters().getPreviewSize().height * 3 / 2]);
        assertFalse(scan.isFinishing());
        // A frame carrying the pay URL for PAYEE with money 8.5 ends the scan, and the camera is
        // expected to be released with it.
        shadowOf(camera).invokePreviewCallback(frame(camera, payUrl("mobile=" + PAYEE + "&money=8.5")));
        assertTrue(scan.isFinishing());
        assertTrue(shadowOf(camera).isReleased());

        QrcodeUserPayActivity pay = nextWhenStarted(QrcodeUserPayActivity.class);
        assertEquals("付款", text(pay, R.id.head_title));
        assertEquals(PAYEE, text(pay, R.id.et_tele));
        assertFalse(pay.findViewById(R.id.et_tele).isEnabled());
        // The scanned amount 8.5 comes back formatted with two decimals.
        assertEquals("8.50", text(pay, R.id.et_sum));
    }

    /** The overlay's mask leaves the scan box in its middle clear. */
    @Test
    public void scanBoxLeftClear() throws Exception {
        QRCodeScanActivity scan = openScan(login());
        // The overlay is the second child of the camera view's parent; drawing it into a bitmap of
        // its own size exposes its mask.
        View overlay = ((ViewGroup) scan.findViewById(R.id.activity_qrcodescan_fcv).getParent()).getChildAt(1);
        Bitmap shot = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(shot));
        // A pixel value of 0 is fully transparent ARGB, so the mask must leave the centre
        // uncovered.
        assertEquals(0, shot.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2));
    }

    /** A picture from the gallery: without a code "二维码不正确"; with a collection order's code, that order's pay screen. */
    @Test
    public void scanPictureFromGallery() throws Exception {
        XSFMainActivity main = login();
        QRCodeScanActivity scan = openScan(main);
        // A blank white picture carries no code: the screen toasts and stays open for another try.
        pickPicture(scan, picture(null));
        waitForToast("二维码不正确");
        assertFalse(scan.isFinishing());

        pickPicture(scan, picture(payUrl("oid=C42")));
        QrcodeOrderPayActivity order = nextWhenStarted(QrcodeOrderPayActivity.class);
        assertTrue(scan.isFinishing());
        assertEquals("C42", order.getIntent().getStringExtra(core.app.constant.IntentKeys.oidExtra));
        // No order C42 was set up on the backend, so the order screen is expected to report it
        // missing.
        waitForToast("订单不存在");
    }

    /** mobile + money → pay with that amount; mobile → pay that user; oid → pay the order; anything else is refused. */
    @Test
    public void routeScannedText() throws Exception {
        XSFMainActivity main = login();
        openScan(main).onScanResult(payUrl("mobile=" + PAYEE + "&money=20"));
        QrcodeUserPayActivity pay = nextWhenStarted(QrcodeUserPayActivity.class);
        assertEquals("20.00", text(pay, R.id.et_sum));
        waitFor(nameShown(pay, "李收款"));

        openScan(main).onScanResult(payUrl("mobile=" + PAYEE));
        pay = nextWhenStarted(QrcodeUserPayActivity.class);
        assertEquals(PAYEE, text(pay, R.id.et_tele));
        assertEquals("", text(pay, R.id.et_sum));

        // When oid appears next to money, the order route is taken, not the user route.
        openScan(main).onScanResult(payUrl("money=20&oid=C7"));
        QrcodeOrderPayActivity order = nextWhenStarted(QrcodeOrderPayActivity.class);
        assertEquals("C7", order.getIntent().getStringExtra(core.app.constant.IntentKeys.oidExtra));

        QRCodeScanActivity scan = openScan(main);
        // A URL off the backend pay path is refused even though it carries money, and afterwards
        // no activity is started.
        scan.onScanResult("https://www.example.com/?money=20");
        waitForToast("暂不支持");
        assertTrue(scan.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static XSFMainActivity login() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        // Registers PAYEE on the backend under the name the pay screen later shows, passing the
        // seed user's mobile as well.
        PayHelper.addUser(PAYEE, "李收款", PaySteps.SEED_MOBILE);
        return main;
    }

    static QRCodeScanActivity openScan(XSFMainActivity main) {
        click(main, R.id.btn_scan);
        return next(QRCodeScanActivity.class);
    }

    static String payUrl(String query) {
        // Appends the pay path straight onto the backend.url system property, so that property has
        // to end with a slash.
        return System.getProperty("backend.url") + "v6/payment/topay?" + query;
    }

    /** The gallery answers the pick with this picture. */
    static void pickPicture(QRCodeScanActivity scan, File picture) throws Exception {
        click(scan, R.id.gallery_button);
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick also sits in the application's queue of started activities; taking it off here
        // keeps nextWhenStarted from meeting it later.
        assertTrue(pick.intent.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // Derives a media id from the temp file's name, so each picture gets its own content URI.
        Uri uri = Uri.parse("content://media/external/images/media/" + Math.abs(picture.getName().hashCode()));
        // Installs Gallery under the media authority so the resolver reports image/png for the
        // URI, while the registered stream supplies the PNG bytes.
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new FileInputStream(picture));
        // Hands the scan screen the picked URI as a successful result of the pick it started.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A photo (PNG) with the QR code of the text in it, or a blank one. */
    static File picture(String text) throws Exception {
        // Builds a 600x600 white image; with text, a 400x400 code covers (100,100) to (499,499)
        // and leaves a white border 100 pixels wide.
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                // matrix.get takes coordinates relative to the code, hence the shift by 100: image
                // pixel (100,100) reads matrix cell (0,0).
                boolean black = matrix != null && x >= 100 && x < 500 && y >= 100 && y < 500 && matrix.get(x - 100, y - 100);
                image.setRGB(x, y, black ? 0x000000 : 0xffffff);
            }
        }
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A preview frame (NV21) of the camera's preview size showing the QR code of the text. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code takes three quarters of the shorter side and is centred; for a 640x480 preview,
        // side is 360, left is 140 and top is 60.
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Only the first width*height bytes, the luminance plane, are written below; the chroma
        // half stays zero.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean inside = x >= left && x < left + side && y >= top && y < top + side;
                // Dark modules become luminance 0 and everything else 255, stored row by row at
                // y*width+x.
                nv21[y * size.width + x] = (byte) (inside && matrix.get(x - left, y - top) ? 0 : 255);
            }
        }
        return nv21;
    }

    /** The phone's gallery (test stand-in): its pictures are PNGs, their bytes registered with the resolver. */
    public static class Gallery extends TestProvider {
        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    static <T extends Activity> T nextWhenStarted(final Class<T> cls) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so next can still take it once it names cls; an
                // intent for another screen keeps the wait going.
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return intent != null && cls.getName().equals(intent.getComponent().getClassName());
            }
        });
        // next then takes the intent off the queue and hands back the activity of class cls.
        return next(cls);
    }

    /**
     * Condition for waitFor, needed because the payee's name shows up on the pay screen later than
     * the screen itself.
     */
    static Callable<Boolean> nameShown(final Activity pay, final String name) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(text(pay, R.id.tv_name));
            }
        };
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
