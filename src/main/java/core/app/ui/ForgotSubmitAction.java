/*
 * Rx action that ignores the value it receives and calls ForgotTradePwdActivity.btn_submit, the
 * same method ForgotSubmitClickListener calls on a tap.
 */
package core.app.ui;

import rx.functions.Action1;

class ForgotSubmitAction implements Action1<Object> {

    private final ForgotTradePwdActivity activity;

    ForgotSubmitAction(ForgotTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.btn_submit();
    }

}
