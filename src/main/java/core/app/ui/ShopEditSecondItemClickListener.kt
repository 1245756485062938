/*
 * Item-click handler that passes the tapped position to the activity's pickDetailPhoto.
 */
package core.app.ui

import android.view.View
import android.widget.AdapterView

class ShopEditSecondItemClickListener(val activity: KtShopEditActivity): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.pickDetailPhoto(position)
    }
}
