/*
 * A click handler that opens Html5Activity with the url captured at construction.
 */
package core.app.ui

import android.view.View

internal class ShopUrlClickListener(val url: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        Html5Activity.startWithUrl(url)
    }
}
