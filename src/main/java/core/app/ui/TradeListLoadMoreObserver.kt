/*
 * Handles one next-page response for the trade list: code "1" with trades appends them to the
 * adapter, and any other code toasts the server message. onError only logs and onCompleted does
 * nothing.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersTradeListItem
import rx.Observer

class TradeListLoadMoreObserver(private val activity: KtVouchersTradeListActivity) : Observer<HttpResult<List<VouchersTradeListItem>>> {

    override fun onNext(result: HttpResult<List<VouchersTradeListItem>>) {
        handleLoadMoreResult(result)
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        KLog.e(e)
    }

    fun handleLoadMoreResult(result: HttpResult<List<VouchersTradeListItem>>) {
        if (result.code == "1") {
            val trades = result.data
            if (trades != null && trades.size > 0) {
                activity.adapter?.addTrades(trades)
            } else {
                T.s("没有更多数据了")
                // A code "1" page with null or empty trades decrements page by one, so 3 becomes
                // 2. A non-"1" code leaves page unchanged.
                activity.page -= 1
            }
        } else {
            T.s(result.message)
        }
    }
}
