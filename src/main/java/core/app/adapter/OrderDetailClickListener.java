/*
 * Click handler that opens the shop order detail screen through
 * KtShopOrderDetailActivity.Launcher, using the order_id of the order bound when the listener was
 * created. ShopSellerOrderAdapter attaches it to each row's parent view.
 */
package core.app.adapter;

import android.view.View;

import core.app.bean.ShopSellerListOrder;
import core.app.ui.KtShopOrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
    final ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder;
    final ShopSellerListOrder item;

    OrderDetailClickListener(ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder, ShopSellerListOrder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //进入订单详情
        KtShopOrderDetailActivity.Launcher.launch(item.order_id);
    }
}
