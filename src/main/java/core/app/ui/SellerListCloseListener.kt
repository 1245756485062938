/*
 * A click handler that calls finish on its seller list activity.
 */
package core.app.ui

import android.view.View

internal class SellerListCloseListener(val activity: KtShopSellerListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
