/*
 * Rx action that writes each emitted phone string into the voucher send activity's phone field; a
 * non-String item fails the cast.
 */
package core.app.ui;

import rx.functions.Action1;

class VouchersSendTeleAction implements Action1 {

    final VouchersSendActivity activity;

    VouchersSendTeleAction(VouchersSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showTele((String) o);
    }

    public void showTele(String tele) {
        activity.et_tele.setText(tele);
    }

}
