/*
 * Success callback for the delivery list load. It casts the result and appends its data list to
 * the activity's adapter, and does nothing when that adapter is null.
 */
package core.app.ui

import core.app.bean.HttpResult
import core.app.bean.ShopDeliveryItem

import rx.functions.Action1

class ShopDeliveryLoadAction(val activity: KtShopDeliveryListActivity): Action1<Any?> {
    override fun call(result: Any?) {
        handleResult(result as HttpResult<List<ShopDeliveryItem>>)
    }

    fun handleResult(result:HttpResult<List<ShopDeliveryItem>>){
        activity.adapter?.addAll(result.data)
    }
}
