/*
 * Single shared click handler that shows the shop edit tip image in an ImageDialog, passing null
 * as the second argument.
 */
package core.app.ui

import android.view.View

import cn.vsf.weishoufu.R

import core.app.dialog.ImageDialog

object ShopEditTipClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        ImageDialog.show(R.mipmap.ic_tip_shopedit, null)
    }
}
