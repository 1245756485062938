/*
 * Calls closeAll on the wallet result activity, then starts BillListActivity2 with a null
 * argument.
 */
package core.app.ui

import android.view.View

internal class WalletBillClickListener(private val activity: KtWalletResultActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.closeAll()
        BillListActivity2.start(null)
    }
}
