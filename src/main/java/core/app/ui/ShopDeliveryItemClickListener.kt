/*
 * Item-click handler that passes the tapped ShopDeliveryItem to the shared itemCallback, if one is
 * set, and then finishes the delivery list.
 */
package core.app.ui

import android.view.View
import android.widget.AdapterView

import core.app.bean.ShopDeliveryItem

class ShopDeliveryItemClickListener(val activity: KtShopDeliveryListActivity): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        KtShopDeliveryListActivity.itemCallback?.call(parent!!.getItemAtPosition(position) as ShopDeliveryItem?);
        // The screen finishes even when no callback is registered, and in that case the pick goes
        // nowhere.
        activity.finish()
    }
}
