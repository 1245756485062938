/*
 * Click handler that finishes the shop edit activity, closing that screen.
 */
package core.app.ui

import android.view.View

class ShopEditBackListener(val activity: KtShopEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
