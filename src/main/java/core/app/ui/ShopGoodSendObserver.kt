/*
 * Observer for the send-goods request, and the loading dialog closes on both a result and an
 * error. Code "1" shows a success toast and finishes the screen. Any other code or a null result
 * shows the server message.
 */
package core.app.ui

import core.android.log.T
import core.app.bean.HttpResult
import core.app.dialog.LoadingDialog

import rx.Observer

class ShopGoodSendObserver(val activity: KtShopGoodSendActivity): Observer<Any> {
    override fun onNext(result: Any?) {
        handleResult(result as HttpResult<Any>?)
    }

    override fun onError(e: Throwable?) {
        LoadingDialog.close()
        T.s("网络错误")
    }

    override fun onCompleted() {

    }

    fun handleResult(result: HttpResult<Any>?){
        LoadingDialog.close()
        if ("1"==result?.code){
            T.s("发货成功!")
            activity.finish()
        } else {
            T.s(result?.message)
        }
    }
}
