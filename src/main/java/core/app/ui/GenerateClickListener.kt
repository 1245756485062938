/*
 * A stateless click handler whose only action is passing a fixed label to T.s.
 */
package core.app.ui

import android.view.View
import core.android.log.T

internal object GenerateClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        T.s("生成")
    }
}
