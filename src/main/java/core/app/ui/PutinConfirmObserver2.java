/*
 * Handles a confirmation response for QrcodePayDetailActivity. Code "1" passes result.data.msg to
 * showResult, and any other code passes the message text to T.s. onError calls
 * LoadingDialog.updateAndDismissLater with a network-error text instead of close, and logs
 * nothing.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PutinConfirmBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class PutinConfirmObserver2 implements Observer<HttpResult<PutinConfirmBean>> {

    final QrcodePayDetailActivity activity;

    PutinConfirmObserver2(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(HttpResult<PutinConfirmBean> result) {

        handlePutinConfirm(result);
    }

    public void handlePutinConfirm(HttpResult<PutinConfirmBean> result) {

        // Closing happens before the code check, so both outcomes close the dialog.
        LoadingDialog.close();

        if("1".equals(result.code))
        {
            activity.showResult(result.data.msg);
        }
        else
        {
            T.s(result.message+"");
        }
    }
}
