package core.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import core.android.qrcode.QRCodeUtil;
import start.Harness;
import start.TestProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the pay and collect tests share: log in, answer a permission request, pick a contact, read a QR code. */
public final class PaySteps {

    public static final String SEED_MOBILE = "13800000000";

    private PaySteps() {
    }

    /** The seed user (王服务商) logs in from the main screen. */
    public static void loginSeed(XSFMainActivity main) throws Exception {
        Harness.submitCode(Harness.requestCode(main, SEED_MOBILE), SEED_MOBILE);
        Harness.waitForToast("王服务商 欢迎回来");
        // A login screen opened for an earlier session (expired on the fresh server) is behind.
        Intent stale;
        do {
            stale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (stale != null);
    }

    /** The user grants the permission the activity asked for last, as the system dialog would report it. */
    public static void grantAsked(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * The contact picker the activity opened answers with the contact 张三, whose number is
     * stored as "139 0000-0010"; the user then allows reading the contacts.
     */
    public static void pickContact(ActionContactActivity picker) {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertTrue(pick.intent.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        grantAsked(picker, android.Manifest.permission.READ_CONTACTS);
    }

    /** The text of the QR code the image view shows, or null. */
    public static String qrText(ImageView image) {
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        com.google.zxing.Result result = QRCodeUtil.scanImage(bitmap);
        return result == null ? null : result.getText();
    }

    public static void waitForQr(final ImageView image) throws Exception {
        Harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() instanceof BitmapDrawable;
            }
        });
    }

    /** The phone's contacts app with one contact, 张三 (id 7), number "139 0000-0010" (test stand-in). */
    public static class PhoneContacts extends TestProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().startsWith("/contacts/7")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME});
                cursor.addRow(new Object[]{7, "张三"});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && args != null && "7".equals(args[0])) {
                cursor.addRow(new Object[]{7, "139 0000-0010"});
            }
            return cursor;
        }
    }
}
