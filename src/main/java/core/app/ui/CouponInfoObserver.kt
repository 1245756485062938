/*
 * Applies one coupon-info response to KtVouchersListActivity: code "1" fills tvMoney and shows
 * both coupon rows, code "-1" calls LoginActivity.start, and any other code, or a null result,
 * toasts the server message. onCompleted only logs, and onError shows a generic retry toast.
 */
package core.app.ui

import android.view.View
import core.android.log.KLog
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import rx.Observer

class CouponInfoObserver(private val activity: KtVouchersListActivity) : Observer<HttpResult<VouchersListItem>> {

    override fun onNext(result: HttpResult<VouchersListItem>?) {
        handleCouponResult(result)
    }

    override fun onCompleted() {
        KLog.e("刷新自己的购物券信息完成")
    }

    override fun onError(e: Throwable?) {
        T.s("错误,请稍后重试")
    }

    fun handleCouponResult(result: HttpResult<VouchersListItem>?) {
        when (result?.code) {
            "1" -> {
                val money = result?.data?.coupon_values
                // A null or empty coupon_values hides relative1 and relative2 together, so the two
                // rows are always shown or hidden as a pair.
                if (money.isNullOrEmpty()) {
                    activity.relative1.visibility = View.GONE
                    activity.relative2.visibility = View.GONE
                } else {
                    activity.tvMoney.text = money
                    activity.relative1.visibility = View.VISIBLE
                    activity.relative2.visibility = View.VISIBLE
                }
            }
            "-1" -> {
                LoginActivity.start()
            }

            else -> {
                T.s(result?.message)
            }
        }
    }
}
