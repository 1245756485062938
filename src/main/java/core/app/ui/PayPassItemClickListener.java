/*
 * Item click listener for the payment channel list: the tapped item becomes
 * CustomerUpdateActivity.selectedPay and the pay adapter marks that position.
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.PayPassListItem;

class PayPassItemClickListener implements AdapterView.OnItemClickListener {

    private final CustomerUpdateActivity activity;

    PayPassItemClickListener(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the list holding PayPassListItem objects, as PayPassListObserver
        // fills it.
        activity.selectedPay = (PayPassListItem) parent.getItemAtPosition(position);
        activity.payAdapter.selectItem(position);
    }
}
