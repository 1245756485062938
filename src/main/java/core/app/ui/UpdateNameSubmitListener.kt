/*
 * A click handler that passes its activity to KtShopUpdateNameActivity.onSubmitClick.
 */
package core.app.ui

import android.view.View

internal class UpdateNameSubmitListener(val activity: KtShopUpdateNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopUpdateNameActivity.onSubmitClick(activity)
    }
}
