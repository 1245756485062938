/*
 * Observer for the trade-password set result, held together with FirstTradePwdActivity. Code "1"
 * calls finish on the YActivityM instance and reports success, "-1" opens LoginActivity, and any
 * other code shows the server message.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class SetTradePwdObserver implements Observer<HttpResult<Object>> {

    private final FirstTradePwdActivity activity;

    SetTradePwdObserver(FirstTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        // The error is logged and then shown through updateAndDismissLater rather than a plain
        // close.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(HttpResult<Object> result) {
        handleSetPwdResult(result);
    }

    /**
     * 处理请求结果
     */
    public void handleSetPwdResult(HttpResult<Object> result) {
        LoadingDialog.close();
        // The code is logged before branching, so codes that match no branch still appear in the
        // log.
        KLog.d("result.code=" + result.code);
        if ("1".equals(result.code)) {
            YActivityM.getInstance().finish();
            T.s("设置成功");
        } else if ("-1".equals(result.code)) {
            T.s("登录失效");
            LoginActivity.start();
        } else {
            // A null message becomes the text "null" through the empty-string concatenation.
            T.s("" + result.message);
        }
    }

}
