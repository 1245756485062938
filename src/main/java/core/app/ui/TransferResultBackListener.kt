/*
 * A click handler that calls finishAll on its transfer result activity.
 */
package core.app.ui

import android.view.View

internal class TransferResultBackListener(val activity: KtTransferResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finishAll()
    }
}
