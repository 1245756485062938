package core.android.support.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

/**
 * LinearLayoutManager that reports reaching the top or the bottom when scrolling stops.
 */
public class ABaseLinearLayoutManager extends LinearLayoutManager {

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }

    public void setOnRecyclerViewScrollLocationListener(RecyclerView recyclerView, OnRecyclerViewScrollLocationListener listener) {
        recyclerView.addOnScrollListener(new ScrollLocationListener(this, listener));
    }

    /**
     * On SCROLL_STATE_IDLE, tells the listener if the first item is fully shown (top) and if the
     * last item is fully shown (bottom); both when all items fit.
     */
    static class ScrollLocationListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        private final OnRecyclerViewScrollLocationListener listener;

        ScrollLocationListener(LinearLayoutManager layoutManager, OnRecyclerViewScrollLocationListener listener) {
            this.layoutManager = layoutManager;
            this.listener = listener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int itemCount = layoutManager.getItemCount();
            if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null || itemCount == 0) {
                return;
            }
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                listener.onTopWhenScrollIdle(recyclerView);
            }
            if (layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                listener.onBottomWhenScrollIdle(recyclerView);
            }
        }
    }
}
