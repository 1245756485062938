/*
 * Observer for loading a good into the shop edit form. Code "1" stores the returned item as
 * goodItem and then calls fillForm. Any other code or a null result shows the server message, and
 * errors show a network toast.
 */
package core.app.ui

import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.ShopGoodListItem

import rx.Observer

class ShopEditGoodObserver(val activity: KtShopEditActivity): Observer<Any?> {
    override fun onError(e: Throwable?) {
        T.s("网络错误")
    }

    override fun onCompleted() {

    }

    override fun onNext(result: Any?) {
        handleResult(result as HttpResult<ShopGoodListItem>)
    }

    fun handleResult(result:HttpResult<ShopGoodListItem>?){
        if ("1"==result?.code){
            activity.goodItem = result?.data
            activity.fillForm()
        } else {
            T.s(result?.message)
        }
    }
}
