/*
 * An Action0 that ends both loading indicators: it closes LoadingDialog and clears swiperefresh's
 * refreshing state.
 */
package core.app.ui

import core.app.dialog.LoadingDialog
import rx.functions.Action0

internal class SellerListStopRefreshAction(val activity: KtShopSellerListActivity) : Action0 {
    override fun call() {
        LoadingDialog.close()
        activity.swiperefresh.isRefreshing = false
    }
}
