package core.android.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.android.log.KLog;
import core.android.manager.YActivityM;
import rx.functions.Action1;

/**
 * Watches the SMS inbox and hands the numeric code of each newly received message to
 * {@link #smscallback}.
 */
public class SMSUtil {

    private static final Uri SMS_URI = Uri.parse("content://sms/");
    private static final Uri SMS_INBOX_URI = Uri.parse("content://sms/inbox");
    /** A run of 4 to 8 digits not inside a longer number. */
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)(\\d{4,8})(?!\\d)");

    /** Receives the code as a String, on the main thread. */
    public static Action1 smscallback;

    private static SmsObserver smsObserver;

    /**
     * Starts watching; only messages received from now on are read.
     */
    public static void regestierSMSObserver() {
        ContentResolver resolver = YActivityM.getApplication().getContentResolver();
        if (smsObserver != null) {
            resolver.unregisterContentObserver(smsObserver);
        }
        smsObserver = new SmsObserver(new Handler(Looper.getMainLooper()), System.currentTimeMillis());
        resolver.registerContentObserver(SMS_URI, true, smsObserver);
    }

    public static boolean hasSMSPermission() {
        return ContextCompat.checkSelfPermission(YActivityM.getApplication(), Manifest.permission.READ_SMS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops watching and drops the callback.
     */
    public static void ondestory() {
        if (smsObserver != null) {
            YActivityM.getApplication().getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
        smscallback = null;
    }

    /**
     * The first 4 to 8 digit number in the text, or null.
     */
    static String extractCode(String body) {
        if (body == null) {
            return null;
        }
        Matcher matcher = CODE_PATTERN.matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static class SmsObserver extends ContentObserver {
        /** Date of the newest message already handled; older ones are skipped. */
        private long lastDate;

        SmsObserver(Handler handler, long since) {
            super(handler);
            lastDate = since;
        }

        @Override
        public void onChange(boolean selfChange) {
            Cursor cursor = null;
            try {
                cursor = YActivityM.getApplication().getContentResolver().query(SMS_INBOX_URI,
                        new String[]{"body", "date"}, "date > ?", new String[]{String.valueOf(lastDate)},
                        "date desc");
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                lastDate = cursor.getLong(cursor.getColumnIndex("date"));
                String code = extractCode(cursor.getString(cursor.getColumnIndex("body")));
                if (code != null && smscallback != null) {
                    smscallback.call(code);
                }
            } catch (RuntimeException e) {
                // e.g. SecurityException while READ_SMS is not granted
                KLog.e(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
