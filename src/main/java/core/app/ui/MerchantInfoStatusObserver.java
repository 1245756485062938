/*
 * Rx observer for a merchant status request on MerChantInfoActivity. After the loading dialog
 * closes, code "1" stores the status in the static RealNameAuthHelper.merchantStatus and shows the
 * superior's name and mobile. Other codes show the server message, and errors show a network
 * message in the dialog.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.MerChantStatusBean;

import rx.Observer;

class MerchantInfoStatusObserver implements Observer {
    final MerChantInfoActivity activity;

    MerchantInfoStatusObserver(MerChantInfoActivity target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        showMerchantStatus((HttpResult<MerChantStatusBean>) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        core.app.dialog.LoadingDialog.updateAndDismissLater("网络异常");
    }

    public void showMerchantStatus(HttpResult<MerChantStatusBean> result) {
        core.app.dialog.LoadingDialog.close();
        if ("1".equals(result.code)) {
            core.app.account.RealNameAuthHelper.merchantStatus = result.data;
            // Two spaces separate the parts, so name "A" and mobile "123" give "A  123".
            String concat = String.format("%s  %s", result.data.superior_name, result.data.superior_mobile);
            this.activity.tv_server.setText(concat);
        } else {
            T.s(result.message);
        }
    }
}
