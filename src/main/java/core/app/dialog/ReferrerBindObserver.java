/*
 * Handles the saveRelation response for ReferrerDialog and closes the loading dialog on every
 * outcome. Code "1" closes the referrer dialog and calls LoginManager.onLoginSuccess; other codes
 * pass the server message to T.s.
 */
package core.app.dialog;

import core.android.log.KLog;
import core.app.bean.HttpResult;
import core.app.account.LoginManager;

import rx.Observer;

class ReferrerBindObserver implements Observer {

    final ReferrerDialog dialog;

    ReferrerBindObserver(ReferrerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        // The raw Observer gets each item as Object, so it is cast to HttpResult here.
        handleBindResult((HttpResult<Object>) o);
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

    public void handleBindResult(HttpResult<Object> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            ReferrerDialog.close();
            LoginManager.onLoginSuccess();
        } else {
            core.android.log.T.s(result.message);
        }
    }
}
