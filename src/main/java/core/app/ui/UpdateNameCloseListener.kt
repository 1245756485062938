/*
 * A click handler that calls finish on its rename activity.
 */
package core.app.ui

import android.view.View

internal class UpdateNameCloseListener(val activity: KtShopUpdateNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
