/*
 * Observer for the delete request on the shop edit screen. Code "1" shows a success toast and
 * finishes the activity. Any other code or a null result shows the server message, and a network
 * error only shows a toast.
 */
package core.app.ui

import core.android.log.T
import core.app.bean.HttpResult

import rx.Observer

class ShopEditDeleteObserver(val activity: KtShopEditActivity): Observer<Any?> {
    override fun onError(e: Throwable?) {
        T.s("网络错误")
    }

    override fun onCompleted() {

    }

    override fun onNext(result: Any?) {
        handleResult(result as HttpResult<Any>)
    }

    fun handleResult(result:HttpResult<Any>?){
        if("1"==result?.code){
            T.s("删除成功!")
            activity.finish()
        } else {
            T.s(result?.message)
        }
    }
}
