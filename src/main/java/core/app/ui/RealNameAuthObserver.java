/*
 * Reports the outcome of a real-name verification submission with toasts and holds no activity
 * reference. The loading dialog is closed in onCompleted or onError, not in onNext.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

final class RealNameAuthObserver
        implements
        Observer<HttpResult<Object>> {

    @Override
    public void onCompleted() {
        LoadingDialog.close();
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e.toString());
        T.s("网络异常");
        LoadingDialog.close();
    }

    @Override
    public void onNext(HttpResult<Object> httpResult) {
        handleAuthResult(httpResult);
    }


    public void handleAuthResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            T.s("实名认证提交成功");
        } else if ("-1".equals(result.code)) {
            LoginActivity.start();
        } else {
            T.s(result.message);
        }
    }

}
