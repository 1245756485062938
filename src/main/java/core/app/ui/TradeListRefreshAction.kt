/*
 * Rx action that closes the shared LoadingDialog and stops the trade list's swipe-refresh spinner.
 */
package core.app.ui

import core.app.dialog.LoadingDialog
import rx.functions.Action0

internal class TradeListRefreshAction(private val activity: KtVouchersTradeListActivity) : Action0 {

    override fun call() {
        LoadingDialog.close()
        activity.swiperefresh.isRefreshing = false
    }
}
