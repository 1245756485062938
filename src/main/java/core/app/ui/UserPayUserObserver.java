/*
 * Shows the looked-up user for QrcodeUserPayActivity. LoadingDialog is closed on success, failure
 * and error. Code "1" writes userName into tv_name, and any other code passes the server message
 * to T.s. onError logs at debug level and passes a network-error text to T.s.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.OtherUserBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class UserPayUserObserver implements Observer<HttpResult<OtherUserBean>> {

    final QrcodeUserPayActivity activity;

    UserPayUserObserver(QrcodeUserPayActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.d(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<OtherUserBean> result) {

        handleUserInfo(result);
    }

    public void handleUserInfo(HttpResult<OtherUserBean> result) {

        LoadingDialog.close();

        if("1".equals(result.code))
        {
            activity.tv_name.setText(String.valueOf(result.data.userName));
        }
        else
        {
            // Unlike BankListObserver3, the message is passed without appending "", so a null
            // message reaches T.s as null.
            T.s(result.message);
        }
    }
}
