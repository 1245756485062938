/*
 * Handles the shop info response. Code "1" stores data in ShopInfoHolder.shopInfo and then calls
 * refreshShop. Any other code passes the message to T.s, and code "-1" additionally passes a
 * second fixed text and starts LoginActivity.
 */
package core.app.ui

import core.android.log.T
import core.app.account.ShopInfoHolder
import core.app.bean.HttpResult
import core.app.bean.ShopInfoBean
import rx.Observer

class ShopListObserver(val activity: KtShopListActivity) : Observer<HttpResult<ShopInfoBean>?> {
    override fun onNext(t: HttpResult<ShopInfoBean>?) {
        handleShopInfoResult(t)
    }

    override fun onError(e: Throwable?) {
        T.s("网络错误")
    }

    override fun onCompleted() {
    }

    fun handleShopInfoResult(t: HttpResult<ShopInfoBean>?) {
        if ("1" == t?.code) {
            ShopInfoHolder.shopInfo = t?.data
            activity.refreshShop()
        } else {
            T.s(t?.message)
            if ("-1" == t?.code) {
                T.s("登录失效")
                LoginActivity.start()
            }
        }
    }
}
