/*
 * Click handler behind the 我要发货 button that starts KtShopGoodSendActivity with the whole order
 * object. ShopSellerOrderAdapter attaches it only to orders whose status is 1.
 */
package core.app.adapter;

import android.view.View;

import core.app.bean.ShopSellerListOrder;
import core.app.ui.KtShopGoodSendActivity;

class SendGoodsClickListener implements View.OnClickListener {
    final ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder;
    final ShopSellerListOrder item;

    SendGoodsClickListener(ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder, ShopSellerListOrder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        KtShopGoodSendActivity.Launcher.start(item);
    }
}
