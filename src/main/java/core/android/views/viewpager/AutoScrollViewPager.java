/*
 * A Handler on the main looper runs a loop: each MSG_SCROLL message moves one page and posts the
 * next, so startAutoScroll only has to post the first. At most one message is queued, because
 * every post first removes any pending one. Stopping, a finger going down and detaching only
 * remove the message, and isAutoScroll decides whether a touch up or reattaching posts it again.
 */
package core.android.views.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval while auto scroll is on. The last page is
 * followed by the first. Scrolling pauses while a finger is on the pager and while it is detached
 * from its window.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int MSG_SCROLL = 0;
    private static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean isAutoScroll;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL) {
                scrollOnce();
                sendScrollMessage();
            }
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time between two page moves, in milliseconds.
     */
    public void setInterval(long interval) {
        // Takes effect from the next posted message; a message already queued keeps its old delay.
        this.interval = interval;
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage();
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeMessages(MSG_SCROLL);
    }

    private void sendScrollMessage() {
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, interval);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or only one page there is nothing to move to, but handleMessage still
        // posts the next message, so the loop keeps running.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: with 3 pages at item 2, next is 3, so the pager jumps back to 0 without
        // animation; in every other case it slides one page.
        if (next >= adapter.getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeMessages(MSG_SCROLL);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Restarts the full interval after the finger lifts instead of resuming the old
                // countdown.
                sendScrollMessage();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            sendScrollMessage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isAutoScroll stays set, so onAttachedToWindow resumes the loop.
        handler.removeMessages(MSG_SCROLL);
        super.onDetachedFromWindow();
    }
}
