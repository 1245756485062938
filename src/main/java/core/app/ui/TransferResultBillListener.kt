/*
 * Starts BillListActivity2 with a null argument, then calls finishAll on the activity.
 */
package core.app.ui

import android.view.View

internal class TransferResultBillListener(val activity: KtTransferResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        BillListActivity2.start(null)
        activity.finishAll()
    }
}
