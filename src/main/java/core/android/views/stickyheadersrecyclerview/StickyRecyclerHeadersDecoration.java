/*
 * Draws group headers for a RecyclerView through the item decoration hooks, taking header ids,
 * views and bindings from a StickyRecyclerHeadersAdapter. getItemOffsets opens a gap the height of
 * the header above the first item of each group, and onDrawOver paints the headers into those
 * gaps. The topmost visible item always gets its group's header, kept at the list's top until the
 * next group's header pushes it up. Header views are created, bound, measured and laid out once
 * per header id and reused until invalidateHeaders clears them.
 */
package core.android.views.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the adapter's header view above the first item of each group (items sharing a header
 * id) and keeps the current group's header stuck to the top of the list, pushed up by the next
 * group's header as it arrives.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    /** Header views by header id, created, bound and measured once. */
    private final LongSparseArray<View> headerViews = new LongSparseArray<View>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the cached header views, so they are created and bound again from the current data.
     */
    public void invalidateHeaders() {
        headerViews.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only an item that starts a group gets top space, exactly its header's height, which
        // onDrawOver fills with the header.
        if (isItem(position) && hasNewHeader(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isItem(position)) {
                continue;
            }
            // The first visible child always gets the sticky header, even in mid-group; later
            // children draw a header only where a group starts, inside the gap reserved by
            // getItemOffsets.
            if (i == 0) {
                drawStickyHeader(canvas, parent, child, position);
            } else if (hasNewHeader(position)) {
                View header = getHeader(parent, position);
                drawHeader(canvas, header, child.getLeft(), child.getTop() - header.getHeight());
            }
        }
    }

    /**
     * The top child's header: at its place, but not above the list's top, and pushed up by the
     * header of the next group.
     */
    private void drawStickyHeader(Canvas canvas, RecyclerView parent, View topChild, int position) {
        View header = getHeader(parent, position);
        // The header normally sits in the gap above the top child; once that gap scrolls past the
        // top padding, it stays at the padding.
        int top = Math.max(parent.getPaddingTop(), topChild.getTop() - header.getHeight());

        long headerId = adapter.getHeaderId(position);
        // The first visible item of another group marks the next header; the sticky header may end
        // no lower than just above it, so it slides up as that header arrives. Example: headers 50
        // high, next item top 80: next header top 30, sticky top at most -20.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (isItem(childPosition) && adapter.getHeaderId(childPosition) != headerId) {
                int nextHeaderTop = child.getTop() - getHeader(parent, childPosition).getHeight();
                top = Math.min(top, nextHeaderTop - header.getHeight());
                break;
            }
        }
        drawHeader(canvas, header, topChild.getLeft(), top);
    }

    private void drawHeader(Canvas canvas, View header, int left, int top) {
        // save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }

    private boolean isItem(int position) {
        // Skips children with no adapter position, such as views being removed, and positions past
        // the adapter's count.
        return position != RecyclerView.NO_POSITION && position < adapter.getItemCount();
    }

    private boolean hasNewHeader(int position) {
        // Position 0 always starts a group; after it, a header id differing from the item above
        // starts one.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        // Cached by header id, so the view is bound from the first position asking for that id and
        // then shared by every item of the group.
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is set exactly to the list's width inside its padding; the height comes
            // from the header's layout params, and WRAP_CONTENT under an unspecified bound gives
            // its natural height.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                    header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            // Laying out at 0,0 gives the header its size, so getHeight works for the offsets and
            // drawHeader only has to translate the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }
}
