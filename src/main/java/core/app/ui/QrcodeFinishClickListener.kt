/*
 * Click listener that finishes KtVouchersQrcodeActivity on each click.
 */
package core.app.ui

import android.view.View

internal class QrcodeFinishClickListener(private val activity: KtVouchersQrcodeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
