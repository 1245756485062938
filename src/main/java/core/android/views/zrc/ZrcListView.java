package core.android.views.zrc;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView with pull-to-refresh and load-more.
 * <p>
 * The header (SimpleHeader) and footer (SimpleFooter) are not list rows: they are drawn in extra
 * top / bottom padding while they show, so positions, getCount() and getItemAtPosition() are
 * those of the plain ListView. Pulling down at the top, or refresh(), shows the refreshing header
 * and fires the refresh listener; setRefreshSuccess / setRefreshFail show the message briefly and
 * hide the header (also when no refresh was running, for a screen's own first load). After
 * startLoadMore(), reaching the last row fires the load-more listener once and shows the footer;
 * setLoadMoreSuccess() ends that load (the next time the end is reached fires again) and
 * stopLoadMore() turns load-more off.
 */
public class ZrcListView extends ListView {

    public interface OnStartListener {
        void onStart();
    }

    public interface OnItemClickListener {
        void onItemClick(ZrcListView parent, View view, int position, long id);
    }

    /** How long the refresh result message stays before the header hides. */
    private static final long MESSAGE_MILLIS = 1000;

    private SimpleHeader header;
    private SimpleFooter footer;
    private OnStartListener refreshStartListener;
    private OnStartListener loadMoreStartListener;
    private int topInAnim;
    private int bottomInAnim;

    /** Padding from the layout; the header and footer space is added to it. */
    private final int basePaddingTop;
    private final int basePaddingBottom;
    private int headerSpace;
    private int footerSpace;
    /** Set to put the first row right below the header space at the next layout. */
    private boolean keepFirstRowTop;

    private boolean refreshing;
    private boolean loadMoreEnabled;
    private boolean loadingMore;

    private final int touchSlop;
    private float downY;
    private boolean pulling;

    /** What the last layout or scroll showed, to find the rows that came in since. */
    private int shownFirst = -1;
    private int shownLast = -1;
    private int shownCount;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            if (!refreshing && !pulling) {
                setHeaderSpace(0);
            }
        }
    };

    private final Runnable startLoading = new Runnable() {
        @Override
        public void run() {
            if (loadMoreEnabled && loadingMore) {
                setFooterSpace(footer != null ? statusHeight(footer) : 0);
                loadMoreStartListener.onStart();
            }
        }
    };

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeadable(SimpleHeader header) {
        this.header = header;
        statusHeight(header);
    }

    public void setFootable(SimpleFooter footer) {
        this.footer = footer;
        statusHeight(footer);
    }

    /**
     * @param anim animation resource played by rows that scroll in at the top
     */
    public void setItemAnimForTopIn(int anim) {
        topInAnim = anim;
    }

    /**
     * @param anim animation resource played by rows that scroll in at the bottom
     */
    public void setItemAnimForBottomIn(int anim) {
        bottomInAnim = anim;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(ZrcListView.this, view, position, id);
            }
        });
    }

    public void setOnRefreshStartListener(OnStartListener listener) {
        refreshStartListener = listener;
    }

    public void setOnLoadMoreStartListener(OnStartListener listener) {
        loadMoreStartListener = listener;
    }

    /**
     * Shows the refreshing header at the top and fires the refresh listener. Does nothing while a
     * refresh is already running.
     */
    public void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        removeCallbacks(hideHeader);
        if (header != null) {
            header.setState(SimpleHeader.STATE_REFRESHING, null, 1f);
            setHeaderSpace(statusHeight(header));
            // The list goes back to its first row, right below the header.
            keepFirstRowTop = true;
            invalidate();
        }
        if (refreshStartListener != null) {
            refreshStartListener.onStart();
        }
    }

    public void setRefreshSuccess(String message) {
        endRefresh(message);
    }

    public void setRefreshFail(String message) {
        endRefresh(message);
    }

    /**
     * Ends the running refresh, if any; the header shows the message for a moment, then hides. A
     * load that no pull started (the screen's first page) shows its result the same way.
     */
    private void endRefresh(String message) {
        refreshing = false;
        if (header != null) {
            header.setState(SimpleHeader.STATE_MESSAGE, message, 1f);
            setHeaderSpace(statusHeight(header));
            invalidate();
        }
        removeCallbacks(hideHeader);
        postDelayed(hideHeader, MESSAGE_MILLIS);
    }

    /**
     * Turns load-more on: reaching the last row fires the load-more listener.
     */
    public void startLoadMore() {
        loadMoreEnabled = true;
        loadingMore = false;
        setFooterSpace(0);
        // A layout pass checks whether the end is already shown.
        requestLayout();
    }

    /**
     * Turns load-more off (no further pages) and hides the footer.
     */
    public void stopLoadMore() {
        loadMoreEnabled = false;
        loadingMore = false;
        removeCallbacks(startLoading);
        setFooterSpace(0);
    }

    /**
     * Ends the current load; reaching the end again fires the load-more listener again.
     */
    public void setLoadMoreSuccess() {
        loadingMore = false;
        removeCallbacks(startLoading);
        setFooterSpace(0);
    }

    /**
     * Measures the status row if it has not been yet and returns its height.
     */
    private int statusHeight(View status) {
        if (status.getMeasuredHeight() == 0) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            status.measure(unspecified, unspecified);
        }
        return status.getMeasuredHeight();
    }

    private void setHeaderSpace(int space) {
        if (space == headerSpace) {
            return;
        }
        if (getFirstVisiblePosition() == 0) {
            // The first row moves with the header instead of being covered by it.
            keepFirstRowTop = true;
        }
        headerSpace = space;
        updatePadding();
    }

    private void setFooterSpace(int space) {
        if (space == footerSpace) {
            return;
        }
        footerSpace = space;
        updatePadding();
    }

    private void updatePadding() {
        setPadding(getPaddingLeft(), basePaddingTop + headerSpace, getPaddingRight(), basePaddingBottom + footerSpace);
        invalidate();
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    protected void layoutChildren() {
        if (keepFirstRowTop) {
            keepFirstRowTop = false;
            // The list padding is measured by now, so row 0 goes right below the header space.
            if (getAdapter() != null) {
                setSelectionFromTop(0, 0);
            }
        }
        super.layoutChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutStatus(header);
        layoutStatus(footer);
    }

    private void layoutStatus(View status) {
        if (status != null) {
            status.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            status.layout(0, 0, getWidth(), status.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && headerSpace > 0) {
            // Bottom-aligned in the header space, clipped to it.
            canvas.save();
            canvas.clipRect(0, basePaddingTop, getWidth(), basePaddingTop + headerSpace);
            canvas.translate(0, basePaddingTop + headerSpace - header.getHeight());
            header.draw(canvas);
            canvas.restore();
        }
        if (footer != null && footerSpace > 0) {
            canvas.save();
            canvas.translate(0, getHeight() - basePaddingBottom - footerSpace);
            footer.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && header != null && !refreshing && dy > touchSlop && isAtTop()) {
                    pulling = true;
                    // The header grows from here, not from where the finger went down: the same
                    // drag may have scrolled the list back to its top first.
                    downY = ev.getY() - touchSlop;
                    removeCallbacks(hideHeader);
                    // The list itself stops tracking this gesture (no scroll, no click).
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    int space = Math.max(0, (int) ((ev.getY() - downY - touchSlop) / 2));
                    int height = statusHeight(header);
                    header.setState(space >= height ? SimpleHeader.STATE_RELEASE : SimpleHeader.STATE_PULL,
                            null, (float) space / height);
                    setHeaderSpace(space);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && headerSpace >= statusHeight(header)) {
                        refresh();
                    } else {
                        setHeaderSpace(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Called by the list after every layout and scroll: plays the item animations for rows that
     * came in, and starts a load when load-more is on and the last row shows.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        int count = getCount();

        // Only rows brought in by scrolling animate, not those of a changed data set.
        if (count == shownCount && shownLast >= 0) {
            for (int position = Math.max(shownLast + 1, first); position <= last; position++) {
                animateRow(position - first, bottomInAnim);
            }
            for (int position = first; position < shownFirst && position <= last; position++) {
                animateRow(position - first, topInAnim);
            }
        }
        shownFirst = first;
        shownLast = last;
        shownCount = count;

        if (loadMoreEnabled && !loadingMore && loadMoreStartListener != null && count > 0 && last == count - 1) {
            loadingMore = true;
            // Posted, since this may run inside a layout pass.
            post(startLoading);
        }
    }

    private void animateRow(int index, int anim) {
        View row = getChildAt(index);
        if (anim != 0 && row != null) {
            row.startAnimation(AnimationUtils.loadAnimation(getContext(), anim));
        }
    }
}
