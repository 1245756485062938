/*
 * Click listener that finishes KtVouchersShopListActivity on each click.
 */
package core.app.ui

import android.view.View

internal class ShopListBackClickListener(private val activity: KtVouchersShopListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
