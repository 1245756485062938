/*
 * Callback for the delivery picker on the send-goods screen. It stores the picked ShopDeliveryItem
 * and shows its value, then sets up the tracking code field by the item's key.
 */
package core.app.ui

import core.app.bean.ShopDeliveryItem

import rx.functions.Action1

class ShopGoodSendDeliveryAction(val activity: KtShopGoodSendActivity) : Action1<Any?>{
    override fun call(result: Any?) {
        showDelivery(result as ShopDeliveryItem)
    }

    fun showDelivery(item:ShopDeliveryItem){
        activity.selectedDelivery=item
        activity.deliveryName.setText(activity.selectedDelivery?.value);
        // Key -1 disables the code field and fills it with fixed text so nothing can be typed. Any
        // other key re-enables the field and clears leftover text.
        if (activity.selectedDelivery?.key==-1) {
            activity.et_code.isEnabled=false;
            activity.et_code.setText("无需单号");
        } else {
            activity.et_code.isEnabled=true;
            activity.et_code.setText("");
        }
    }
}
