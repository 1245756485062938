/*
 * Starts KtVouchersTradeListActivity with the value of LoginControl.getUserId() converted through
 * toInt.
 */
package core.app.ui

import android.view.View
import core.android.control.LoginControl

internal object VouchersTradeListAllListener : View.OnClickListener {
    override fun onClick(v: View?) {
        KtVouchersTradeListActivity.start(LoginControl.getUserId().toInt())
    }
}
