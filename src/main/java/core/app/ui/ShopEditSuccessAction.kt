/*
 * Callback that sets the activity's sellType to 1 and then calls submit, and it never uses the
 * incoming value after casting it to Void?.
 */
package core.app.ui

import rx.functions.Action1

class ShopEditSuccessAction(val activity: KtShopEditActivity): Action1<Any?> {
    override fun call(result: Any?) {
        onSaveSuccess(result as Void?)
    }

    fun onSaveSuccess(v: Void?) {
        activity.sellType = 1
        activity.submit()
    }
}
