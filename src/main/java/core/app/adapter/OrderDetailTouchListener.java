/*
 * Touch handler that opens the order detail screen for the bound order_id when a touch on the
 * nested goods list ends. ShopSellerOrderAdapter sets it on every bind.
 */
package core.app.adapter;

import android.view.MotionEvent;
import android.view.View;

import core.app.bean.ShopSellerListOrder;
import core.app.ui.KtShopOrderDetailActivity;

class OrderDetailTouchListener implements View.OnTouchListener {
    final ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder;
    final ShopSellerListOrder item;

    OrderDetailTouchListener(ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder, ShopSellerListOrder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_UP; down and move events do nothing here.
        if (event.getAction() == MotionEvent.ACTION_UP)
            KtShopOrderDetailActivity.Launcher.launch(item.order_id);
        // Returning false leaves the event unconsumed, so the list view still runs its own touch
        // handling.
        return false;
    }
}
