/*
 * Applies a refreshed voucher-list response to KtVouchersListActivity. onCompleted and onError
 * both reset refreshing, and onError also logs the error and toasts a network error. A code other
 * than "1", or a null result, toasts the server message.
 */
package core.app.ui

import android.view.View
import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import rx.Observer

class VouchersRefreshObserver(private val activity: KtVouchersListActivity) : Observer<HttpResult<List<VouchersListItem>>> {

    override fun onNext(result: HttpResult<List<VouchersListItem>>?) {
        handleRefreshResult(result)
    }

    override fun onCompleted() {
        activity.refreshing = false
    }

    override fun onError(e: Throwable) {
        activity.refreshing = false
        KLog.e(e)
        T.s("网络错误")
    }

    fun handleRefreshResult(result: HttpResult<List<VouchersListItem>>?) {
        if (result?.code == "1") {
            val vouchers = result?.data
            // compareTo(0) == 1 holds only for a non-empty list. Null or empty data shows btnBank
            // and keeps the old vouchers in the adapter.
            if (vouchers?.size?.compareTo(0) == 1) {
                activity.adapter?.setVouchers(vouchers)
                activity.btnBank.visibility = View.GONE
            } else {
                activity.btnBank.visibility = View.VISIBLE
            }
        } else {
            T.s(result?.message)
        }
    }
}
