/*
 * Click handler that opens the voucher detail screen through
 * KtVouchersDetailActivity.Companion.launch. It passes the issuer id captured when
 * VouchersListAdapter bound the row.
 */
package core.app.adapter;

import android.view.View;

import core.app.ui.KtVouchersDetailActivity;

class VoucherDetailClickListener implements View.OnClickListener {
    final VouchersListAdapter.VouchersViewHolder holder;
    final int id;

    VoucherDetailClickListener(VouchersListAdapter.VouchersViewHolder holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        KtVouchersDetailActivity.Companion.launch(this.id);
    }
}
