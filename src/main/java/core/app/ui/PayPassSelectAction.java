/*
 * Stores the payment method the user picked as activity.selectedPayPass and writes its name into
 * tv_way. This is the same pair of updates PayPassListObserver2 makes for the default choice.
 */
package core.app.ui;

import core.app.bean.PayPassListItem;

import rx.functions.Action1;

class PayPassSelectAction implements Action1<PayPassListItem> {

    final QrcodePayDetailActivity activity;

    PayPassSelectAction(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(PayPassListItem item) {

        selectPayPass(item);
    }

    public void selectPayPass(PayPassListItem item) {

        activity.selectedPayPass=item;
        activity.tv_way.setText(activity.selectedPayPass.name);
    }
}
