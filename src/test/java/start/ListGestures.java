package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** A finger on a list (through the activity's window, as a user touches it) and what the list draws. */
public final class ListGestures {

    private ListGestures() {
    }

    /** Drags down from the top of the view by 300 px and lets go. */
    public static void pullDown(Activity activity, View view) {
        drag(activity, view, 20, 320);
    }

    /** Swipes up across the view from near its bottom and lets the scrolling come to rest. */
    public static void swipeUp(Activity activity, View view) {
        drag(activity, view, view.getHeight() - 20, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Swipes up again and again, as a user reading down the list, until the condition holds. */
    public static void swipeUpUntil(Activity activity, View view, Callable<Boolean> condition) throws Exception {
        for (int swipe = 0; swipe < 30 && !condition.call(); swipe++) {
            swipeUp(activity, view);
            Harness.settle();
        }
        Harness.waitFor(condition);
    }

    /** A short tap at the middle of the view (a row of a list). */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        send(activity, down, down, MotionEvent.ACTION_DOWN, x, y);
        send(activity, down, down + 50, MotionEvent.ACTION_UP, x, y);
        // A list clicks its row once the pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger down at fromY of the view, moved to toY in ten steps, then lifted. */
    public static void drag(Activity activity, View view, int fromY, int toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        send(activity, down, down, MotionEvent.ACTION_DOWN, x, at[1] + fromY);
        for (int step = 1; step <= 10; step++) {
            send(activity, down, down + step * 20, MotionEvent.ACTION_MOVE, x, at[1] + fromY + (toY - fromY) * step / 10f);
        }
        send(activity, down, down + 220, MotionEvent.ACTION_UP, x, at[1] + toY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(Activity activity, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Every text the view draws now (its rows, headers and status lines), in drawing order. */
    public static String drawnText(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            text.append(shadow.getDrawnTextEvent(i).text.trim()).append('\n');
        }
        return text.toString();
    }
}
