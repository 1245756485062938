/*
 * Click handler that runs the activity's callServiceMobile request.
 */
package core.app.ui

import android.view.View

class ContactServiceRefreshListener(val activity: KtContackServiceActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.callServiceMobile()
    }
}
