/*
 * Receives the contact-service request's result, and the loading dialog closes on every path. A
 * response with code "1" stores the returned user on the activity and redraws it. Any other code
 * shows the server message, and a network error shows a toast.
 */
package core.app.ui

import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.OtherUserBean
import core.app.dialog.LoadingDialog

import rx.Observer

class ContactServiceObserver(val activity: KtContackServiceActivity): Observer<Any>{
    override fun onError(e: Throwable?) {
        LoadingDialog.close()
        T.s("网络异常")
    }

    override fun onCompleted() {
        LoadingDialog.close()
    }

    override fun onNext(result: Any?) {
        // The cast checks only the HttpResult type itself, because the generic argument is erased
        // at runtime.
        handleResult(result as HttpResult<OtherUserBean>)
    }

    fun handleResult(result:HttpResult<OtherUserBean>){
        LoadingDialog.close()
        if ("1" == result.code) {
            activity.user = result.data
            activity.bindUserInfo()
        } else {
            // Prepending "" turns a null message into the text "null" instead of passing null on.
            T.s("" + result.message)
        }
    }
}
