/*
 * Receives the entered payment password and passes it unchanged to activity.payByPassword. It
 * keeps no state of its own.
 */
package core.app.ui;

import rx.functions.Action1;

class QrcodePayStringAction implements Action1<String> {

    final QrcodePayDetailActivity activity;

    QrcodePayStringAction(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(String payPassword) {

        applyString(payPassword);
    }

    public void applyString(String payPassword) {

        activity.payByPassword(payPassword);
    }
}
