/*
 * An Action1 that forwards each received string to uploadAvatar on its shop info activity.
 */
package core.app.ui

import rx.functions.Action1

internal class ShopInfoTextAction(val activity: KtShopInfoActivity) : Action1<String> {
    override fun call(t: String) {
        applyShopInfoText(t)
    }

    fun applyShopInfoText(t: String) {
        activity.uploadAvatar(t)
    }
}
