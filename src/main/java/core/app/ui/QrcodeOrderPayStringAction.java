/*
 * Passes each emitted string, as psw_md5, to QrcodeOrderPayActivity.payByPassword; a non-String
 * value fails the cast.
 */
package core.app.ui;

import rx.functions.Action1;

class QrcodeOrderPayStringAction implements Action1 {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayStringAction(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleSelectedString((String) o);
    }

    public void handleSelectedString(String psw_md5) {
        activity.payByPassword(psw_md5);
    }
}
