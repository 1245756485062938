/*
 * Stateless shared callback that closes the loading dialog when invoked.
 */
package core.app.ui

import core.app.dialog.LoadingDialog

import rx.functions.Action0

object ShopDeliveryItemHideLoadingAction: Action0 {
    override fun call() {
        LoadingDialog.close()
    }
}
