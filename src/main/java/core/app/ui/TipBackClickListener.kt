/*
 * Click listener that finishes KtVouchersTipActivity whenever the view is clicked.
 */
package core.app.ui

import android.view.View

internal class TipBackClickListener(private val activity: KtVouchersTipActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
