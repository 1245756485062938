/*
 * Handles one next-page response for the voucher list: code "1" with vouchers appends them to the
 * adapter, and any other code toasts the server message. onError only logs and onCompleted does
 * nothing.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import rx.Observer

class VouchersLoadMoreObserver(private val activity: KtVouchersListActivity) : Observer<HttpResult<List<VouchersListItem>>> {

    override fun onNext(result: HttpResult<List<VouchersListItem>>) {
        handleLoadMoreResult(result)
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        KLog.e(e)
    }

    fun handleLoadMoreResult(result: HttpResult<List<VouchersListItem>>) {
        if (result.code == "1") {
            val vouchers = result.data
            if (vouchers != null && vouchers.size > 0) {
                activity.adapter?.addVouchers(vouchers)
            } else {
                T.s("没有更多数据了")
                // A code "1" page with null or empty vouchers decrements pageNumber by one, so 3
                // becomes 2. A non-"1" code leaves pageNumber unchanged.
                activity.pageNumber -= 1
            }
        } else {
            T.s(result.message)
        }
    }
}
