package core.app.ui

import android.view.View

/**
 * Stateless singleton that calls the static submitName, so it holds no activity.
 */
internal object UpdateNameSaveListener : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopUpdateNameActivity.submitName()
    }
}
