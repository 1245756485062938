/*
 * Handles one load-more result for seller orders. On code "1", a non-empty list is appended, and
 * an empty or null list gets a fixed notice. Other codes pass the message to T.s, and errors are
 * only logged.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.ShopSellerListOrder
import rx.Observer

class SellerOrdersObserver(val activity: KtShopSellerListActivity) : Observer<HttpResult<List<ShopSellerListOrder>>> {
    override fun onNext(t: HttpResult<List<ShopSellerListOrder>>) {
        handleSellerOrdersResult(t)
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        KLog.e(e)
    }

    fun handleSellerOrdersResult(t: HttpResult<List<ShopSellerListOrder>>) {
        if ("1" == t.code) {
            val data = t.data
            if (data != null && data.isNotEmpty()) {
                // This appends to the existing rows, whereas SellerOrdersStatusObserver replaces
                // them; nothing happens while adapter is null.
                activity.adapter?.addOrders(data)
            } else {
                // Nothing came back, so step the page counter back
                activity.page = activity.page - 1
                T.s("没有更多数据了")
            }
        } else {
            T.s(t.message)
        }
    }
}
