/*
 * Callback that sets the activity's sellType to 0 and then calls submit, and it never uses the
 * incoming value after casting it to Void?.
 */
package core.app.ui

import rx.functions.Action1

class ShopEditFailAction(val activity: KtShopEditActivity): Action1<Any?> {
    override fun call(result: Any?) {
        onSaveFailure(result as Void?)
    }

    fun onSaveFailure(v: Void?) {
        activity.sellType = 0
        activity.submit()
    }
}
