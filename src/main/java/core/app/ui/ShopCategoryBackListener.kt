/*
 * Click handler that finishes the category list activity, closing that screen.
 */
package core.app.ui

import android.view.View

class ShopCategoryBackListener(val activity:KtShopCategoryListActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
