/*
 * Launches VouchersSendActivity with issuerId and the displayed tvMoney text as strings;
 * VoucherDetailBinder fills both values.
 */
package core.app.ui

import android.view.View

internal class VoucherSendClickListener(val activity: KtVouchersDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        VouchersSendActivity.launch(null, activity.issuerId.toString(), activity.tvMoney.text.toString())
    }
}
