/*
 * Click handler that shows the activity's tv_num text in a titled dialog built from the current
 * user's name.
 */
package core.app.ui

import android.view.View

import core.app.dialog.ServiceDialogFragment

class ContactServiceCopyListener(val activity: KtContackServiceActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // If user is null, Kotlin string concatenation writes the title as the prefix followed by
        // the text "null".
        ServiceDialogFragment.showTitledMessage(activity.tv_num.text.toString(), "联系" + activity.user?.userName)
    }
}
