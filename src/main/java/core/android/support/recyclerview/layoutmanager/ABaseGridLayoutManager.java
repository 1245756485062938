/*
 * GridLayoutManager that reports reaching the top or bottom when scrolling stops. It reuses the
 * linear manager's listener, which works because GridLayoutManager extends LinearLayoutManager.
 */
package core.android.support.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

/**
 * GridLayoutManager that reports reaching the top or the bottom when scrolling stops.
 */
public class ABaseGridLayoutManager extends GridLayoutManager {

    public ABaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setOnRecyclerViewScrollListener(RecyclerView recyclerView, OnRecyclerViewScrollLocationListener listener) {
        // Each call adds another listener, so calling twice reports every arrival twice.
        recyclerView.addOnScrollListener(new ABaseLinearLayoutManager.ScrollLocationListener(this, listener));
    }
}
