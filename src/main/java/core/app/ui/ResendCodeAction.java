/*
 * Rx action bound to CustomerUpdateActivity that only writes a debug log line when called and
 * changes no state.
 */
package core.app.ui;

import core.android.log.KLog;

import rx.functions.Action1;

class ResendCodeAction implements Action1<Object> {

    private final CustomerUpdateActivity activity;

    ResendCodeAction(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        KLog.d("重新发送");
    }

}
