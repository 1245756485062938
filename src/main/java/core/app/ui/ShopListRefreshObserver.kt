/*
 * Applies a first-page response to the shop voucher list. onCompleted and onError both clear
 * activity.loading, and onError also logs the error and toasts a network error. onNext alone does
 * not clear loading. A code other than "1" toasts the server message and leaves the list and
 * btn_bank as they were.
 */
package core.app.ui

import android.view.View
import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import rx.Observer

class ShopListRefreshObserver(private val activity: KtVouchersShopListActivity) : Observer<HttpResult<List<VouchersListItem>>> {

    override fun onNext(result: HttpResult<List<VouchersListItem>>?) {
        handleRefreshResult(result)
    }

    override fun onCompleted() {
        activity.loading = false
    }

    override fun onError(e: Throwable) {
        activity.loading = false
        KLog.e(e)
        T.s("网络错误")
    }

    fun handleRefreshResult(result: HttpResult<List<VouchersListItem>>?) {
        // A null result fails this check and falls to the else branch, which toasts a null
        // message.
        if (result?.code == "1") {
            val vouchers = result?.data
            // compareTo(0) == 1 holds only for a non-empty list. Null or empty data keeps the old
            // adapter contents and shows btn_bank.
            if (vouchers?.size?.compareTo(0) == 1) {
                activity.adapter?.setVouchers(vouchers)
                activity.btn_bank.visibility = View.GONE
            } else {
                activity.btn_bank.visibility = View.VISIBLE
            }
        } else {
            T.s(result?.message)
        }
    }
}
