/*
 * Writes the received phone number into activity.et_tele, replacing the field's current text.
 */
package core.app.ui;

import rx.functions.Action1;

class UserPayTeleSetAction implements Action1<String> {

    final QrcodeUserPayActivity activity;

    UserPayTeleSetAction(QrcodeUserPayActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(String tele) {

        setTele(tele);
    }

    public void setTele(String tele) {

        activity.et_tele.setText(tele);
    }
}
