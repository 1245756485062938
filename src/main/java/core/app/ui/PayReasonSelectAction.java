/*
 * Takes the reason the user picked, makes it activity.defaultRemark and shows it in tv_reason.
 * This replaces the first-reason default chosen by PayReasonObserver.
 */
package core.app.ui;

import rx.functions.Action1;

class PayReasonSelectAction implements Action1<String> {

    final QrcodePayDetailActivity activity;

    PayReasonSelectAction(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(String reason) {

        selectReason(reason);
    }

    public void selectReason(String reason) {

        activity.defaultRemark=reason;
        activity.tv_reason.setText(activity.defaultRemark);
    }
}
