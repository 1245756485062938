/*
 * Receives the order detail response and stores it on the activity, and network errors are only
 * logged.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.ShopSellerListOrder
import rx.Observer

class OrderDetailObserver(val activity: KtShopOrderDetailActivity) : Observer<HttpResult<ShopSellerListOrder>?> {
    override fun onNext(t: HttpResult<ShopSellerListOrder>?) {
        handleOrderDetailResult(t)
    }

    override fun onError(e: Throwable?) {
        KLog.e("网络错误")
    }

    override fun onCompleted() {
    }

    fun handleOrderDetailResult(t: HttpResult<ShopSellerListOrder>?) {
        // A null result fails this check as well, so T.s then receives a null message.
        if ("1" == t?.code) {
            activity.order = t?.data
            // The order must be assigned before bindOrderDetail runs, since binding reads
            // activity.order.
            activity.bindOrderDetail()
        } else {
            T.s(t?.message)
        }
    }
}
