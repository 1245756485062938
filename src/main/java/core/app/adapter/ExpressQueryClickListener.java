/*
 * Click handler that opens Html5Activity on the order's express_query_url. ShopSellerOrderAdapter
 * attaches it only when the order status is above 2 and that URL is not empty.
 */
package core.app.adapter;

import android.view.View;

import core.app.bean.ShopSellerListOrder;
import core.app.ui.Html5Activity;

class ExpressQueryClickListener implements View.OnClickListener {
    final ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder;
    final ShopSellerListOrder item;

    ExpressQueryClickListener(ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder, ShopSellerListOrder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Html5Activity.startWithUrl(item.express_query_url);
    }
}
