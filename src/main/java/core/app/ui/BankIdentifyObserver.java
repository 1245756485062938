/*
 * Handles the reply to a bank card identification request made from AddBank1Activity. The loading
 * dialog is closed on both the reply path and the error path, and a failed request shows a toast.
 * On success the returned BankTypeBean is stored in the shared static
 * BankCardAdder.selectedBankType before the next screen opens: card_code 1 leads to
 * AddBank2Activity, and any other value leads to AddCreditPayActivity.
 */
package core.app.ui;

import android.content.Intent;

import core.android.log.T;
import core.app.account.BankCardAdder;
import core.app.bean.BankTypeBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class BankIdentifyObserver implements Observer {

    final AddBank1Activity activity;

    BankIdentifyObserver(AddBank1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object httpResp) {
        handleBankType((HttpResult<BankTypeBean>) httpResp);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        T.s("网络错误");
        LoadingDialog.close();
    }

    public void handleBankType(HttpResult<BankTypeBean> httpResp) {
        LoadingDialog.close();
        // Only code "1" counts as success; any other code shows the server's message as a toast
        // and opens nothing.
        if ("1".equals(httpResp.code)) {
            BankCardAdder.selectedBankType = httpResp.data;
            T.s("识别成功!");
            if (BankCardAdder.selectedBankType.card_code == 1) {
                activity.startActivity(new Intent(activity, AddBank2Activity.class));
            } else {
                activity.startActivity(new Intent(activity, AddCreditPayActivity.class));
            }
        } else {
            T.s(httpResp.message);
        }
    }
}
