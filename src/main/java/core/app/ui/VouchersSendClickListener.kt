/*
 * Opens VouchersSendActivity with the current user id as a string and two null arguments.
 */
package core.app.ui

import android.view.View
import core.android.control.LoginControl

internal object VouchersSendClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        VouchersSendActivity.launch(null, LoginControl.getUserId().toString(), null) //购物券赠送
    }
}
