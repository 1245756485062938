/*
 * A click handler that calls finish on its voucher detail activity.
 */
package core.app.ui

import android.view.View

internal class VouchersDetailCloseListener(val activity: KtVouchersDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
