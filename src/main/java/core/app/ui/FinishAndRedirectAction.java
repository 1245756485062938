/*
 * Rx action that receives a password string, calls finish on the YActivityM instance, and then
 * asks CustomerUpdateActivity to request an upgrade with type "6" and that password; call and
 * finishWithCode do the same work.
 */
package core.app.ui;

import core.android.manager.YActivityM;

import rx.functions.Action1;

class FinishAndRedirectAction implements Action1<String> {

    private final CustomerUpdateActivity activity;

    FinishAndRedirectAction(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String pwd) {
        finishWithCode(pwd);
    }

    public void finishWithCode(String pwd) {
        YActivityM.getInstance().finish();
        activity.requestUpgrade("6", pwd);
    }

}
