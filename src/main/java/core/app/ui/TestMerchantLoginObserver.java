/*
 * Handles a login response for TestMerchantActivity: on success it stores the access token and
 * user id through LoginControl and greets the user by name, otherwise it shows the failure
 * message. The loading dialog is closed on both a result and an error.
 */
package core.app.ui;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.LoginUserInfoBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class TestMerchantLoginObserver
        implements
        Observer<HttpResult<LoginUserInfoBean>> {
    final TestMerchantActivity activity;

    TestMerchantLoginObserver(TestMerchantActivity testMerchantActivity) {
        activity = testMerchantActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<LoginUserInfoBean> loginUserInfoBeanHttpResult) {
        handleLoginResult(loginUserInfoBeanHttpResult);
    }

    public void handleLoginResult(HttpResult<LoginUserInfoBean> result) {
        LoadingDialog.close();
        // Success needs both code "1" and non-null data, because the data fields are read right
        // after.
        if ("1".equals(result.code) && result.data != null) {
            LoginControl.saveToken(result.data.access_token);
            LoginControl.saveUserId(result.data.id);
            T.s(result.data.username + " 欢迎回来");


        } else {
            T.s("登录失败:" + result.message);
        }

    }

}
