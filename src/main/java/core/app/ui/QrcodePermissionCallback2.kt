/*
 * A permission result callback: a grant calls saveQrcode on the activity, and a refusal only
 * passes a fixed text to T.s.
 */
package core.app.ui

import core.android.log.T
import core.android.system.nammu.PermissionCallback

class QrcodePermissionCallback2(val activity: KtShopQrcodeActivity) : PermissionCallback {
    override fun permissionGranted() {
        activity.saveQrcode()
    }

    override fun permissionRefused() {
        T.s("权限拒绝")
    }
}
