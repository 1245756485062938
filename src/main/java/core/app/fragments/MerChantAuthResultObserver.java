/*
 * Handles the server reply to a merchant real-name submission. A "1" code moves on by showing the
 * auth video step in the merchant activity held by RealNameAuthHelper, and any other code shows
 * the server message. The loading dialog is closed on completion and on error.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class MerChantAuthResultObserver implements Observer<HttpResult<Object>> {
    final MerChantAuthNameFragment fragment;

    MerChantAuthResultObserver(MerChantAuthNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        LoadingDialog.close();
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("网络异常");
        LoadingDialog.close();
    }

    @Override
    public void onNext(HttpResult<Object> result) {
        handleResult(result);
    }


    public void handleResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            RealNameAuthHelper.merchantActivity.showAuthVideoFirst();
        } else {
            T.s(result.message);
        }
    }

}
