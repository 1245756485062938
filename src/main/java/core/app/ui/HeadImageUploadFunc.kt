package core.app.ui

import core.android.control.LoginControl
import core.android.log.KLog
import core.app.bean.HttpResult
import core.app.network.ShopApiClient
import rx.Observable
import rx.functions.Func1

/**
 * Maps an uploaded image address to a shop update request. Returns an empty Observable when the
 * address is unchanged, so no request is made.
 */
internal class HeadImageUploadFunc(val activity: KtShopInfoActivity) : Func1<String, Observable<HttpResult<Any>>?> {
    override fun call(t: String?): Observable<HttpResult<Any>>? {
        KLog.d("上传的头像地址:" + t)
        val observable: Observable<HttpResult<Any>>?
        // Only update the shop when the uploaded image differs from the current one
        if (t != activity.avatarUrl) {
            // Only the last argument carries the new address; the null and -1 are fixed values for
            // the other parameters.
            observable = ShopApiClient.getApi().modifyShop(LoginControl.getToken(), LoginControl.getUserId(), null, -1, t)
        } else {
            observable = Observable.empty()
        }
        return observable
    }
}
