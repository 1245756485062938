/*
 * Stateless click listener that opens KtVouchersTipActivity through YActivityM.jump, whatever view
 * was clicked.
 */
package core.app.ui

import android.view.View
import core.android.manager.YActivityM

internal object TipClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        YActivityM.jump(KtVouchersTipActivity::class.java) //购物券列表说明
    }
}
