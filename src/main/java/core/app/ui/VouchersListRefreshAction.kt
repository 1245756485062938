/*
 * An Action0 that closes LoadingDialog and sets swipeRefresh.isRefreshing to false.
 */
package core.app.ui

import core.app.dialog.LoadingDialog
import rx.functions.Action0

internal class VouchersListRefreshAction(val activity: KtVouchersListActivity) : Action0 {
    override fun call() {
        LoadingDialog.close()
        activity.swipeRefresh.isRefreshing = false
    }
}
