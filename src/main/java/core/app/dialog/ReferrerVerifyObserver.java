/*
 * Handles the getOtherUser lookup for ReferrerDialog. Code "1" shows the referrer's user name and
 * disables the phone input so the verified number cannot change. Any other code clears the input
 * and passes the server message to T.s. The loading dialog is closed on every result and on
 * errors.
 */
package core.app.dialog;

import core.android.log.KLog;
import core.app.bean.HttpResult;
import core.app.bean.OtherUserBean;

import rx.Observer;

class ReferrerVerifyObserver implements Observer {

    final ReferrerDialog dialog;

    ReferrerVerifyObserver(ReferrerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        handleVerifyResult((HttpResult<OtherUserBean>) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        core.android.log.T.s("网络异常");
        LoadingDialog.close();
    }

    public void handleVerifyResult(HttpResult<OtherUserBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            dialog.nameText.setText(String.valueOf(result.data.userName));
            dialog.phoneInput.setEnabled(false);
        } else {
            dialog.phoneInput.setText(null);
            core.android.log.T.s(result.message);
        }
    }
}
