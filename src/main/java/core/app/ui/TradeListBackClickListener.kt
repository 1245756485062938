/*
 * Click listener that finishes KtVouchersTradeListActivity on each click.
 */
package core.app.ui

import android.view.View

internal class TradeListBackClickListener(private val activity: KtVouchersTradeListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
