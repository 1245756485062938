package core.android.support.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Told where a RecyclerView came to rest when its scrolling stops.
 */
public interface OnRecyclerViewScrollLocationListener {

    /**
     * The scrolling stopped with the first item fully shown.
     */
    void onTopWhenScrollIdle(RecyclerView recyclerView);

    /**
     * The scrolling stopped with the last item fully shown.
     */
    void onBottomWhenScrollIdle(RecyclerView recyclerView);
}
