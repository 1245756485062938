/*
 * A click handler that calls finish on its shop info activity.
 */
package core.app.ui

import android.view.View

internal class ShopInfoCloseListener(val activity: KtShopInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
