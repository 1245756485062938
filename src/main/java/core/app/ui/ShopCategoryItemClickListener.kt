/*
 * Item-click handler that delivers the tapped row's ShopCategoryListItem through
 * KtShopCategoryListActivity.deliverItem.
 */
package core.app.ui

import android.view.View
import android.widget.AdapterView

import core.app.bean.ShopCategoryListItem

class ShopCategoryItemClickListener(val activity: KtShopCategoryListActivity): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // parent!! throws if the AdapterView is null, and the cast throws if the row holds another
        // type.
        KtShopCategoryListActivity.deliverItem(activity, parent!!.getItemAtPosition(position) as ShopCategoryListItem)
    }
}
