package core.app.ui

import android.view.View

/**
 * Stateless singleton that opens the rename screen through the static start, so it holds no activity.
 */
internal object UpdateNameSaveListener : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopUpdateNameActivity.start()
    }
}
