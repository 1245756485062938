/*
 * Permission result handler for the QR screen: a grant calls saveQrcode on the activity, and a
 * refusal only shows a toast.
 */
package core.app.ui

import core.android.log.T
import core.android.system.nammu.PermissionCallback

class QrcodePermissionCallback3(private val activity: KtVouchersQrcodeActivity) : PermissionCallback {

    override fun permissionGranted() {
        activity.saveQrcode()
    }

    override fun permissionRefused() {
        T.s("权限拒绝")
    }
}
