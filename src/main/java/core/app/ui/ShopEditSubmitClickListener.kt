/*
 * Click handler that runs KtShopEditActivity.performDelete for the activity it holds.
 */
package core.app.ui

import android.view.View

class ShopEditSubmitClickListener(val activity: KtShopEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopEditActivity.performDelete(activity)
    }
}
