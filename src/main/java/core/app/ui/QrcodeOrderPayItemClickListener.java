/*
 * Stores the tapped payment method as selectedPayPass and calls doPay at once, so choosing an item
 * both selects it and proceeds.
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.PayPassListItem;

class QrcodeOrderPayItemClickListener implements AdapterView.OnItemClickListener {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayItemClickListener(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPayPass = (PayPassListItem) parent.getItemAtPosition(position);
        activity.doPay();
    }
}
