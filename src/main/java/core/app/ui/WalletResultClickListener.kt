/*
 * Click listener whose only action is to call closeAll on KtWalletResultActivity.
 */
package core.app.ui

import android.view.View

internal class WalletResultClickListener(private val activity: KtWalletResultActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.closeAll()
    }
}
