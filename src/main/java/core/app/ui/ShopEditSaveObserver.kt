/*
 * Observer for the shop edit save request, and the loading dialog closes on both a result and an
 * error. Code "1" shows the server message and finishes the activity, while any other code shows
 * the message and stays. An error is logged and shows the shared network error text.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog

import rx.Observer

class ShopEditSaveObserver(val activity: KtShopEditActivity): Observer<Any> {
    override fun onNext(result: Any?) {
        handleResult(result as HttpResult<Any>?)
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {
        KLog.e(e)
        LoadingDialog.close()
        T.s(IntentKeys.networkErrorText)
    }

    fun handleResult(result:HttpResult<Any>?){
        LoadingDialog.close()
        if (result?.code =="1"){
            T.s(result?.message)
            activity.finish()
        } else {
            T.s(result?.message)
        }
    }
}
