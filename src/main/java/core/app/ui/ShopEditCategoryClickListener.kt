package core.app.ui

import android.view.View

class ShopEditCategoryClickListener(val activity: KtShopEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // This only registers the handler on the category screen's shared itemCallback, and the
        // pick arrives there later.
        KtShopCategoryListActivity.itemCallback = ShopEditCategoryItemAction(this)
    }
}
