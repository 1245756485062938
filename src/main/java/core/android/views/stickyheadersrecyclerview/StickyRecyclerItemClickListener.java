/*
 * Feeds each event the RecyclerView offers to a GestureDetector whose listener answers only the
 * single tap up. On such a tap it maps the event's coordinates to the child under them and that
 * child's adapter position, then calls the listener. The touch and disallow callbacks are empty,
 * so all the work happens in onInterceptTouchEvent.
 */
package core.android.views.stickyheadersrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a RecyclerView item with the item's view and adapter position.
 */
public class StickyRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public StickyRecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report the up event of a
                // single tap, so tapped is true only for that event.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        boolean tapped = gestureDetector.onTouchEvent(e);
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (tapped && child != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION comes back for a child that has no adapter position, such as one being
            // removed; a tap on it is ignored.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
                // Intercepting the up event takes the rest of the gesture away from the child
                // view.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
