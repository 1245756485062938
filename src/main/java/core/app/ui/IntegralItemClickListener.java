/*
 * Receives row taps from IntegralActivity's sticky-header recycler list; onItemClick gets the
 * tapped view and its adapter position.
 */
package core.app.ui;

import android.view.View;

import core.android.views.stickyheadersrecyclerview.StickyRecyclerItemClickListener;

class IntegralItemClickListener implements StickyRecyclerItemClickListener.OnItemClickListener {
    final IntegralActivity activity;

    IntegralItemClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
