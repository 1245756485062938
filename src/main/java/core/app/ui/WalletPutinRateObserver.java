package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.RechangeBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class WalletPutinRateObserver implements Observer {

    final WalletPutinActivity activity;

    WalletPutinRateObserver(WalletPutinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleRate((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        KLog.e(e);
        T.s("网络异常");
    }

    /**
     * The rate is stored on the activity, and only then are the input listeners attached. This
     * way the fee can be computed from the first amount typed.
     */
    public void handleRate(HttpResult<RechangeBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.rate = result.data.rate;
            activity.initInputListeners();
        } else {
            KLog.e("rechange--rate=" + result.message);
            T.s("" + result.message);
        }
    }

}
