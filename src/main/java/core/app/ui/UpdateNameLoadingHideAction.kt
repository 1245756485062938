/*
 * An Rx Action0 singleton whose call only invokes LoadingDialog.close.
 */
package core.app.ui

import core.app.dialog.LoadingDialog
import rx.functions.Action0

internal object UpdateNameLoadingHideAction : Action0 {
    override fun call() {
        LoadingDialog.close()
    }
}
