/*
 * Click handler that opens ServiceDialogFragment's titled message showing the buyer's mobile
 * number under the title 联系买家. It uses the order captured when ShopSellerOrderAdapter bound the
 * row.
 */
package core.app.adapter;

import android.view.View;

import core.app.bean.ShopSellerListOrder;
import core.app.dialog.ServiceDialogFragment;

class ContactBuyerClickListener implements View.OnClickListener {
    final ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder;
    final ShopSellerListOrder item;

    ContactBuyerClickListener(ShopSellerOrderAdapter.ShopSellerOrderViewHolder holder, ShopSellerListOrder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ServiceDialogFragment.showTitledMessage(item.user_mobile, "联系买家");
    }
}
