/*
 * A click handler that passes its activity to KtShopListActivity.clickInfo.
 */
package core.app.ui

import android.view.View

internal class ShopListFirstClickListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopListActivity.clickInfo(activity)
    }
}
