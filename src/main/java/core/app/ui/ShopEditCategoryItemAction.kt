/*
 * Result callback for the category picker opened from the shop edit screen. It casts the returned
 * value to a ShopCategoryListItem and reaches the edit activity through the click listener it
 * holds.
 */
package core.app.ui

import core.app.bean.ShopCategoryListItem

import rx.functions.Action1

class ShopEditCategoryItemAction(val parent: ShopEditCategoryClickListener): Action1<Any?>{
    override fun call(result: Any?) {
        showCategoryName(result as ShopCategoryListItem)
    }

    /**
     * The picked category's c_name is shown in tv_type.
     */
    fun showCategoryName(item:ShopCategoryListItem){
        parent.activity.tv_type.text = item.c_name
    }
}
