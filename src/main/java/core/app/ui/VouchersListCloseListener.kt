/*
 * A click handler that calls finish on its voucher list activity.
 */
package core.app.ui

import android.view.View

internal class VouchersListCloseListener(val activity: KtVouchersListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
