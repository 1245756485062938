/*
 * Rx action for a Void event stream on the putin screen; each event calls submitRecharge on the
 * activity, and the value is ignored.
 */
package core.app.ui;

import rx.functions.Action1;

class WalletPutinConfirmAction implements Action1 {

    final WalletPutinActivity activity;

    WalletPutinConfirmAction(WalletPutinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        confirm((Void) o);
    }

    public void confirm(Void aVoid) {
        activity.submitRecharge();
    }

}
