/*
 * Starts KtVouchersShopListActivity with the issuerId that VoucherDetailBinder stored on the
 * activity.
 */
package core.app.ui

import android.view.View

internal class VouchersShopListClickListener(val activity: KtVouchersDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtVouchersShopListActivity.start(activity.issuerId)
    }
}
