/*
 * Reacts when IntegralActivity's recycler list comes to rest at an edge. Reaching the top only
 * logs, while reaching the bottom logs and asks the activity for more rows through loadMore.
 */
package core.app.ui;

import android.support.v7.widget.RecyclerView;

import core.android.log.KLog;
import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

class IntegralScrollLocationListener implements OnRecyclerViewScrollLocationListener {
    final IntegralActivity activity;

    IntegralScrollLocationListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopWhenScrollIdle(RecyclerView recyclerView) {
        KLog.d("onTopWhenScrollIdle...");

    }

    @Override
    public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
        KLog.d("onBottomWhenScrollIdle...");
        //底部的上拉加载
        activity.loadMore();
    }
}
