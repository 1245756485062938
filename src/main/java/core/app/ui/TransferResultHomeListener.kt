/*
 * Does the same as TransferResultBackListener: it calls finishAll on the activity.
 */
package core.app.ui

import android.view.View

internal class TransferResultHomeListener(val activity: KtTransferResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finishAll()
    }
}
