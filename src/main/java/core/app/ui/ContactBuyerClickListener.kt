/*
 * On click, passes the order's user_mobile to ServiceDialogFragment.showTitledMessage with a fixed
 * title, and does nothing while order is null.
 */
package core.app.ui

import android.view.View
import core.app.dialog.ServiceDialogFragment

internal class ContactBuyerClickListener(val activity: KtShopOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.order?.let {
            ServiceDialogFragment.showTitledMessage(activity.order?.user_mobile, "联系买家")
        }
    }
}
