/*
 * Shows two stacked full-screen pages, a scrolling container and a WebView, and snaps the outer
 * scroll between them when the finger lifts. initPages puts both pages in a vertical LinearLayout,
 * each sized to the display height read in init, and onTouchEvent settles at 0 or at that height.
 * The inner pages stop the outer view from intercepting touches on down and release it only when
 * dragged past their own top or bottom edge. ispageOne records the shown page and is kept in step
 * by touch snaps, openMenu, closeMenu and layout changes.
 */
package core.android.views.scrollview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ToggleScrollView extends ScrollView {

    /**
     * Full display height in pixels, not this view's height; it sizes both pages and is the scroll
     * offset at which page two is shown.
     */
    private int mScreenHeight;

    /**
     * whether the first page is currently shown
     */
    private boolean ispageOne = true;

    private LinearLayout wrapper;
    private PageOneScrollView pageOne;
    private PageTwoWebView pageTwo;

    final String mimeType = "text/html";
    final String encoding = "utf-8";

    public ToggleScrollView(Context context) {
        this(context, null);
    }

    public ToggleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init must run first: initPages sizes the pages from mScreenHeight, which would still be
        // 0 otherwise.
        init();
        initPages(attrs, defStyle);
    }

    private void init() {
        setScrollBarStyle(ScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        mScreenHeight = metrics.heightPixels;
    }

    private void initPages(AttributeSet attrs, int defStyle) {
        wrapper = new LinearLayout(getContext(), attrs, defStyle);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        addView(wrapper);

        pageOne = new PageOneScrollView(getContext(), attrs, defStyle);
        pageTwo = new PageTwoWebView(getContext(), attrs, defStyle);
        wrapper.addView(pageOne);
        wrapper.addView(pageTwo);
        // Layout params exist only once addView has supplied defaults, so the heights are set
        // after adding; together the pages make the content twice the display height.
        pageOne.getLayoutParams().height = mScreenHeight;
        pageTwo.getLayoutParams().height = mScreenHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Any layout change jumps back to the top and marks page one as shown.
        if (changed) {
            scrollTo(0, 0);
            ispageOne = true;
        }
    }

    /**
     * Only ACTION_UP is handled here, returning true without calling super; every other action
     * goes to ScrollView so dragging still scrolls. With a 1920 pixel display the threshold is
     * 384: from page one a lift at scroll 500 snaps to 1920, while from page two a lift at 1600
     * leaves 320 below the threshold and stays, and one at 1500 leaves 420 and returns to 0.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                int _scroll = getScrollY();
                int thrshold = mScreenHeight / 5;
                if (ispageOne) {
                    if (_scroll > thrshold) {
                        smoothScrollTo(0, mScreenHeight);
                        ispageOne = false;
                        setFocusable(false);
                    } else {
                        smoothScrollTo(0, 0);
                    }
                } else {
                    if (mScreenHeight - _scroll < thrshold) {
                        smoothScrollTo(0, mScreenHeight);
                    } else {
                        smoothScrollTo(0, 0);
                        ispageOne = true;
                    }
                }
                break;
            default:
                result = super.onTouchEvent(ev);
                break;
        }
        return result;
    }

    public void closeMenu() {
        if (!ispageOne) {
            smoothScrollTo(0, 0);
            ispageOne = true;
        }
    }

    public void openMenu() {
        if (ispageOne) {
            smoothScrollTo(0, mScreenHeight);
            ispageOne = false;
        }
    }

    public void switchPage() {
        if (ispageOne) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    /**
     * ScrollView accepts one direct child, so this can be called once; put several views in a
     * single container first.
     */
    public void addTabOne(View v) {
        if (pageOne != null) {
            pageOne.addView(v);
        }
    }

    public void pageTwoLoadUrl(String url) {
        if (pageTwo != null) {
            pageTwo.loadUrl(url);
        }
    }

    public void pageTwoLoadData(String data) {
        if (pageTwo != null) {
            // The string is rendered as UTF-8 HTML against about:blank, with an empty history URL.
            pageTwo.loadDataWithBaseURL("about:blank", data, mimeType,
                    encoding, "");
        }
    }

    /**
     * Detaches both pages, then clears and destroys the WebView; the fields still reference them
     * afterwards, so the page methods should not be called again.
     */
    public void ondestory() {
        if (wrapper != null) {
            wrapper.removeAllViews();
        }
        if (pageTwo != null) {
            pageTwo.removeAllViews();
            pageTwo.destroy();
        }
    }

    private class PageOneScrollView extends ScrollView {
        private int mScreenHeight;
        public PageOneScrollView(Context context) {
            this(context, null);
        }

        public PageOneScrollView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PageOneScrollView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            mScreenHeight = metrics.heightPixels;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The parent is wrapper, so the grandparent is the outer ToggleScrollView;
                    // blocking its interception on down lets this page scroll first, and oldY
                    // anchors the drag.
                    getParent().getParent().requestDisallowInterceptTouchEvent(
                            true);
                    oldY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().getParent().requestDisallowInterceptTouchEvent(
                            true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // diff is measured from the down point and is negative for an upward drag.
                    // offset equals the screen height only at the exact bottom: with 3000 pixels
                    // of content, a 1920 display and scrollY 1080 it is 1920, so an upward drag
                    // there lets the outer view take over toward page two. getChildAt(0) needs a
                    // child added through addTabOne.
                    float diff=ev.getY() - oldY;
                    int offset = getChildAt(0).getMeasuredHeight() - scrollY;
                    if (diff < 0 && offset == mScreenHeight) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            scrollY = t;
            super.onScrollChanged(l, t, oldl, oldt);
        }

        private int scrollY;
        public float oldY;
    }

    private class PageTwoWebView extends WebView {
        public PageTwoWebView(Context context) {
            this(context, null);
        }

        public PageTwoWebView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PageTwoWebView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init();
        }

        public void init() {
            // Images load automatically only on API 19 and up; JavaScript stays off on every
            // version.
            if (Build.VERSION.SDK_INT >= 19) { // api>=19
                getSettings().setLoadsImagesAutomatically(true);
            } else {
                getSettings().setLoadsImagesAutomatically(false);
            }
            getSettings().setJavaScriptEnabled(false);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().getParent().requestDisallowInterceptTouchEvent(
                            true);
                    oldY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().getParent().requestDisallowInterceptTouchEvent(
                            true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float diffY = event.getY() - oldY;
                    // A downward drag while the page sits at its top releases interception, so the
                    // outer view can scroll back toward page one.
                    if (diffY > 0 && scrollY == 0) {
                        getParent().getParent()
                                .requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            // super runs for every action so the WebView keeps its own scrolling.
            return super.onTouchEvent(event);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            scrollY = t;
            super.onScrollChanged(l, t, oldl, oldt);
        }

        public float oldY;
        private int scrollY;
    }
}
