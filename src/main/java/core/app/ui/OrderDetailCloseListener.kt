/*
 * A click handler that calls finish on its order detail activity.
 */
package core.app.ui

import android.view.View

internal class OrderDetailCloseListener(val activity: KtShopOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
