package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.android.system.nammu.Nammu;

import rx.functions.Action1;

/**
 * 从通讯录选取手机号码
 * Opens the system contact picker; the picked contact's number goes to the static callback set in
 * start(), then the screen closes. It has no layout of its own.
 */
public class ActionContactActivity extends MyActivity {

    private static final int REQUEST_PICK_CONTACT = 1;

    /**
     * Receives the phone number. A second start before a result replaces it.
     */
    static Action1<String> callback;

    /**
     * The picked contact, read by ActionContactPermissionCallback once READ_CONTACTS is granted.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK && data != null) {
            cursor = getContentResolver().query(data.getData(), null, null, null, null);
            // The cursor is set first; the callback reads it on a grant.
            Nammu.askForPermission(this, Manifest.permission.READ_CONTACTS, new ActionContactPermissionCallback(this));
        } else {
            KLog.d("取消选择联系人");
            finish();
        }
    }

    /**
     * Reads the first number of the contact under the cursor, hands its digits to the callback and
     * closes the screen.
     */
    void readPhoneNumber(Cursor cursor) {
        String number = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (phones != null) {
                    if (phones.moveToFirst()) {
                        number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                .replaceAll("\\D", "");
                    }
                    phones.close();
                }
            }
            cursor.close();
        }
        KLog.d("选中的号码:" + number);
        if (number != null && callback != null) {
            callback.call(number);
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The callback is stored before launching. The intent is built from the main activity, not
     * from the caller.
     */
    public static void start(Action1<String> callback) {
        ActionContactActivity.callback = callback;
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), ActionContactActivity.class));
    }
}
