/*
 * Handles a full reload of seller orders. On code "1", a non-empty list replaces the adapter
 * contents and hides blank, and an empty or null list shows blank instead. Code "-1" passes the
 * message to T.s and starts LoginActivity. Errors are logged and reported through T.s.
 */
package core.app.ui

import android.view.View
import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.ShopSellerListOrder
import rx.Observer

class SellerOrdersStatusObserver(val activity: KtShopSellerListActivity) : Observer<HttpResult<List<ShopSellerListOrder>>> {
    override fun onNext(t: HttpResult<List<ShopSellerListOrder>>) {
        handleSellerOrderStatus(t)
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        KLog.e(e)
        T.s("网络错误")
    }

    fun handleSellerOrderStatus(t: HttpResult<List<ShopSellerListOrder>>) {
        when (t.code) {
            "1" -> {
                val data = t.data
                if (data != null && data.isNotEmpty()) {
                    activity.adapter?.setOrders(data)
                    activity.blank.visibility = View.GONE
                } else {
                    // The adapter is not cleared on this path, so any earlier orders stay in it.
                    activity.blank.visibility = View.VISIBLE
                }
            }
            "-1" -> {
                T.s(t.message)
                LoginActivity.start()
            }
            else -> T.s(t.message)
        }
    }
}
