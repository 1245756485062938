/*
 * Writes each emitted phone string into the activity's et_tele field, replacing whatever text it
 * held.
 */
package core.app.ui;

import rx.functions.Action1;

class SmsPhoneSetAction implements Action1<String> {
    final CollectionSMSActivity activity;

    SmsPhoneSetAction(CollectionSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String phone) {
        this.setPhone(phone);
    }

    public void setPhone(String phone) {
        this.activity.et_tele.setText(phone);
    }
}
