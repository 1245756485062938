/*
 * Calls closeAll on KtWalletResultActivity for each click, like WalletResultClickListener.
 */
package core.app.ui

import android.view.View

internal class WalletResultCloseListener(private val activity: KtWalletResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.closeAll()
    }
}
