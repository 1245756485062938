/*
 * Shows the payee looked up for QrcodePayDetailActivity. Code "1" writes the user name and mobile
 * into tv_name. Code "-1" passes a login-expired text to T.s and calls LoginActivity.start. Any
 * other code passes the server message on. This observer never calls LoadingDialog.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.OtherUserBean;

import rx.Observer;

class QrcodePayUserObserver implements Observer<HttpResult<OtherUserBean>> {

    final QrcodePayDetailActivity activity;

    QrcodePayUserObserver(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.d(e);
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<OtherUserBean> result) {

        showUserName(result);
    }

    public void showUserName(HttpResult<OtherUserBean> result) {

        if("1".equals(result.code))
        {
            // For example, userName "abc" and mobile "123" give "abc(123)". A null field is
            // formatted as the text "null".
            String formatText=String.format("%s(%s)", result.data.userName, result.data.mobile);
            activity.tv_name.setText(formatText);
        }
        else if("-1".equals(result.code))
        {
            T.s("登录已失效");
            LoginActivity.start();
        }
        else
        {
            T.s(result.message);
        }
    }
}
