/*
 * Applies a first-page response to the trade list. Code "1" with trades replaces the adapter
 * contents and hides btn_bank, and code "1" without trades shows btn_bank. Any other code toasts
 * the server message. Completion does nothing, and errors are only logged, with no toast.
 */
package core.app.ui

import android.view.View
import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersTradeListItem
import rx.Observer

class TradeListRefreshObserver(private val activity: KtVouchersTradeListActivity) : Observer<HttpResult<List<VouchersTradeListItem>>> {

    override fun onNext(result: HttpResult<List<VouchersTradeListItem>>?) {
        handleRefreshResult(result)
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        KLog.e(e)
    }

    fun handleRefreshResult(result: HttpResult<List<VouchersTradeListItem>>?) {
        // A null result fails this check and falls to the else branch, which toasts a null
        // message.
        if (result?.code == "1") {
            val trades = result?.data
            // compareTo(0) == 1 holds only for a non-empty list. Otherwise btn_bank is shown and
            // the old trades stay.
            if (trades?.size?.compareTo(0) == 1) {
                activity.adapter?.setTrades(trades)
                activity.btn_bank.visibility = View.GONE
            } else {
                activity.btn_bank.visibility = View.VISIBLE
            }
        } else {
            T.s(result?.message)
        }
    }
}
