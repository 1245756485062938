/*
 * The final subscriber for a shop update. Every outcome, whether result, completion or error,
 * calls LoadingDialog.close. T.s receives a fixed text on code "1" and the server message
 * otherwise.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.dialog.LoadingDialog
import rx.Observer

class UpdateResultObserver2 : Observer<HttpResult<Any>> {
    override fun onNext(t: HttpResult<Any>) {
        handleUpdateResult(t)
    }

    override fun onCompleted() {
        // Also ends the dialog when an unchanged address made no request.
        LoadingDialog.close()
    }

    override fun onError(e: Throwable) {
        KLog.e(e)
        LoadingDialog.close()
        T.s("网络错误")
    }

    fun handleUpdateResult(t: HttpResult<Any>) {
        LoadingDialog.close()
        if ("1" == t.code) {
            T.s("更新成功!")
        } else {
            T.s(t.message)
        }
    }
}
