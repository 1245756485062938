/*
 * Click handler that shows the shop mobile number captured at bind time in ServiceDialogFragment's
 * titled message under the title 联系商家. VouchersShopListAdapter attaches it to each row's money
 * view.
 */
package core.app.adapter;

import android.view.View;

import core.app.dialog.ServiceDialogFragment;

class ContactMerchantClickListener implements View.OnClickListener {
    final VouchersShopListAdapter.VouchersShopViewHolder holder;
    final String mobile;

    ContactMerchantClickListener(VouchersShopListAdapter.VouchersShopViewHolder holder, String mobile) {
        this.holder = holder;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View v) {
        ServiceDialogFragment.showTitledMessage(this.mobile, "联系商家");
    }
}
