/*
 * A click handler that calls finish on its shop list activity.
 */
package core.app.ui

import android.view.View

internal class ShopListCloseListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
