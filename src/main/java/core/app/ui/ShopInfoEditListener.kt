/*
 * A click handler that calls pickAvatar on its shop info activity.
 */
package core.app.ui

import android.view.View

internal class ShopInfoEditListener(val activity: KtShopInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pickAvatar()
    }
}
