/*
 * Opens the HTML preview screen for the good at the tapped position. The good is looked up in the
 * fragment's adapter by the position that the sticky RecyclerView touch listener reports.
 */
package core.app.fragments;

import android.view.View;

import core.android.views.stickyheadersrecyclerview.StickyRecyclerItemClickListener;
import core.app.ui.HtmlShopGoodPreviewActivity;

/**
 * 点击某一项 事件
 */
class ShopGoodItemClickListener implements StickyRecyclerItemClickListener.OnItemClickListener {

    final ShopGoodListFragment fragment;

    ShopGoodItemClickListener(ShopGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        HtmlShopGoodPreviewActivity.startWithItem(fragment.adapter.getGood(position));
    }
}
