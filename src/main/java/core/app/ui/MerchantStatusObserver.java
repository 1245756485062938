/*
 * Rx observer for the merchant audit status on MerchanActivity2. Code "1" stores the status in the
 * static RealNameAuthHelper.merchantStatus and hands it to updateAuditStatus. Code "10" calls
 * showAuthNameFirst, and other codes show the server message. The loading dialog closes in
 * onCompleted or onError, not in onNext.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.MerChantStatusBean;

import rx.Observer;

class MerchantStatusObserver implements Observer {
    final MerchanActivity2 activity;

    MerchantStatusObserver(MerchanActivity2 target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleMerchantStatus((HttpResult<MerChantStatusBean>) o);
    }

    @Override
    public void onCompleted() {
        core.app.dialog.LoadingDialog.close();
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("网络异常");
        core.app.dialog.LoadingDialog.close();
    }

    public void handleMerchantStatus(HttpResult<MerChantStatusBean> result) {
        if ("1".equals(result.code)) {
            core.app.account.RealNameAuthHelper.merchantStatus = result.data;
            this.activity.updateAuditStatus(result.data);
        } else if ("10".equals(result.code)) {//如果未实名认证
            this.activity.showAuthNameFirst();
        } else {
            T.s(result.message);
        }
    }
}
