/*
 * Stateless click listener that only shows a short toast on each click.
 */
package core.app.ui

import android.view.View
import core.android.log.T

internal object GenerateClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        T.s("生成")
    }
}
