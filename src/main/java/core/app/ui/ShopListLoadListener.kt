/*
 * A click handler that calls prepareShare on its shop list activity.
 */
package core.app.ui

import android.view.View

internal class ShopListLoadListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.prepareShare()
    }
}
