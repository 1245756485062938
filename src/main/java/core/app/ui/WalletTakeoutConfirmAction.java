/*
 * Rx action for a Void event stream on the takeout screen; each event runs the activity's
 * validateAmount check, and the value itself is ignored.
 */
package core.app.ui;

import rx.functions.Action1;

class WalletTakeoutConfirmAction implements Action1 {

    final WalletTakeoutActivity activity;

    WalletTakeoutConfirmAction(WalletTakeoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        confirm((Void) o);
    }

    public void confirm(Void aVoid) {
        activity.validateAmount();
    }

}
