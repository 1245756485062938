/*
 * Click handler that finishes the contact-service activity it holds, closing that screen.
 */
package core.app.ui

import android.view.View

class ContactServiceBackListener(val activity: KtContackServiceActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
