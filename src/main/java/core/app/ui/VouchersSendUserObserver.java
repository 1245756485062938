/*
 * Handles the lookup of another user for VouchersSendActivity and shows the returned user name in
 * tv_name. A non-success code is only logged, while a thrown error closes the loading dialog and
 * shows a toast.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.bean.HttpResult;
import core.app.bean.OtherUserBean;
import core.app.dialog.LoadingDialog;
import core.android.log.T;

import rx.Observer;

class VouchersSendUserObserver
        implements
        Observer<HttpResult<OtherUserBean>> {
    final VouchersSendActivity activity;

    VouchersSendUserObserver(VouchersSendActivity vouchersSendActivity) {
        activity = vouchersSendActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.d(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<OtherUserBean> otherUserBeanHttpResult) {
        handleOtherUser(otherUserBeanHttpResult);
    }

    public void handleOtherUser(HttpResult<OtherUserBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            // String.valueOf makes the view show "null" when userName is missing instead of
            // failing.
            activity.tv_name.setText(String.valueOf(result.data.userName));
        } else {
            KLog.d(result.message);
        }
    }
}
