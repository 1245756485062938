/*
 * Starts KtVouchersTradeListActivity with the activity's voucherId, whereas
 * VouchersTradeListAllListener passes the user id.
 */
package core.app.ui

import android.view.View

internal class VouchersTradeListClickListener(val activity: KtVouchersDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtVouchersTradeListActivity.start(activity.voucherId)
    }
}
