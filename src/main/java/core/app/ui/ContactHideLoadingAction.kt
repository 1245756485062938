/*
 * Stateless shared callback that closes the loading dialog whenever it is invoked.
 */
package core.app.ui

import core.app.dialog.LoadingDialog

import rx.functions.Action0

object ContactHideLoadingAction: Action0 {
    override fun call() {
        LoadingDialog.close()
    }
}
