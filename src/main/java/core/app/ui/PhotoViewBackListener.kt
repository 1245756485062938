/*
 * Click handler that closes the photo viewer through its closeActivity method.
 */
package core.app.ui

import android.view.View

class PhotoViewBackListener(val activity: KtPhotoViewActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.closeActivity()
    }
}
