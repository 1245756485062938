/*
 * A click handler that passes its activity to KtShopListActivity.clickQrcode.
 */
package core.app.ui

import android.view.View

internal class ShopListSecondClickListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopListActivity.clickQrcode(activity)
    }
}
