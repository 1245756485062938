/*
 * Success callback for the category load. It casts the result and appends its data list to the
 * activity's adapter, and does nothing when that adapter is null.
 */
package core.app.ui

import core.app.bean.HttpResult
import core.app.bean.ShopCategoryListItem

import rx.functions.Action1

class ShopCategoryLoadAction(val activity: KtShopCategoryListActivity): Action1<Any?> {
    override fun call(result: Any?) {
        handleResult(result as HttpResult<List<ShopCategoryListItem>>)
    }

    fun handleResult(result:HttpResult<List<ShopCategoryListItem>>){
        activity.adapter?.addAll(result.data)
    }
}
