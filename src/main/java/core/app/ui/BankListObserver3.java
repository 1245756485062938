/*
 * Handles the bank-card list response for QrcodePayDetailActivity. onNext forwards to
 * handleBankList: on code "1" it stores result.data.items in activity.bankCards and calls
 * showBankCards, and on any other code it passes the server message to T.s. onError logs the
 * throwable and calls LoadingDialog.close() without changing bankCards.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class BankListObserver3 implements Observer<HttpResult<BankListBean>> {

    final QrcodePayDetailActivity activity;

    BankListObserver3(QrcodePayDetailActivity activity){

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
    public void onNext(HttpResult<BankListBean> result) {

        handleBankList(result);
    }

    public void handleBankList(HttpResult<BankListBean> result) {

        // The dialog is closed before branching, so success and failure both close it.
        LoadingDialog.close();

        // 成功的话
        if("1".equals(result.code))
        {
            activity.bankCards = result.data.items;
            activity.showBankCards();
        }
        else
        {
            // Appending "" turns a null message into the text "null" instead of passing null.
            T.s(result.message+"");
        }
    }
}
