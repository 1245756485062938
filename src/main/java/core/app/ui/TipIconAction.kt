/*
 * Rx action that ignores its input and calls TipHelper.showTipOnce with the
 * ic_tip_voucherslist_item key and image.
 */
package core.app.ui

import cn.vsf.weishoufu.R
import core.app.account.TipHelper
import rx.functions.Action1

internal object TipIconAction : Action1<Any> {

    override fun call(c: Any?) {
        TipHelper.showTipOnce("ic_tip_voucherslist_item", R.mipmap.ic_tip_voucherslist_item, null)
    }
}
