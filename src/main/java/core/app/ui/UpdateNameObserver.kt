/*
 * Handles the rename response. On code "1" it writes newName into the cached
 * ShopInfoHolder.shopInfo, passes a fixed text to T.s and finishes the activity. Otherwise only
 * the message goes to T.s.
 */
package core.app.ui

import core.android.log.T
import core.app.account.ShopInfoHolder
import core.app.bean.HttpResult
import rx.Observer

class UpdateNameObserver(val activity: KtShopUpdateNameActivity, val newName: String) : Observer<HttpResult<Any>?> {
    override fun onNext(t: HttpResult<Any>?) {
        handleUpdateNameResult(t)
    }

    override fun onError(e: Throwable?) {
        T.s("网络错误")
    }

    override fun onCompleted() {
    }

    fun handleUpdateNameResult(t: HttpResult<Any>?) {
        if ("1" == t?.code) {
            ShopInfoHolder.shopInfo?.name = newName
            T.s("修改成功!")
            activity.finish()
        } else {
            T.s(t?.message)
        }
    }
}
