package core.app.ui

import android.view.View

class ShopEditCategoryClickListener(val activity: KtShopEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the category screen; the picked or added category comes back to tv_type.
        KtShopCategoryListActivity.launch(ShopEditCategoryItemAction(this))
    }
}
