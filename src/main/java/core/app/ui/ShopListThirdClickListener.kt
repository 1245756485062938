/*
 * A click handler that passes its activity to KtShopListActivity.clickEdit.
 */
package core.app.ui

import android.view.View

internal class ShopListThirdClickListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopListActivity.clickEdit(activity)
    }
}
