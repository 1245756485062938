/*
 * Callback that ignores its argument and runs the activity's saveGood.
 */
package core.app.ui

import rx.functions.Action1

class ShopEditRefreshAction(val activity: KtShopEditActivity): Action1<Any?> {
    override fun call(result: Any?) {
        activity.saveGood()
    }
}
