/*
 * Handles the wallet response for QrcodePayDetailActivity. LoadingDialog is closed on every
 * outcome. Code "1" stores result.data as activity.walletPutin and then calls ensureLogin, and any
 * other code passes the message to T.s. onError logs and passes a network-error text without
 * changing walletPutin.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.WalletPutinBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class WalletPutinObserver implements Observer<HttpResult<WalletPutinBean>> {

    final QrcodePayDetailActivity activity;

    WalletPutinObserver(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<WalletPutinBean> result) {

        handleWalletPutin(result);
    }

    public void handleWalletPutin(HttpResult<WalletPutinBean> result) {

        LoadingDialog.close();

        if("1".equals(result.code))
        {
            // walletPutin is assigned before ensureLogin runs, so that call already sees the new
            // data.
            activity.walletPutin = result.data;
            activity.ensureLogin();
        }
        else
        {
            T.s(result.message+"");
        }
    }
}
