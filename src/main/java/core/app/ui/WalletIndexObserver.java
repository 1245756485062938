/*
 * Applies the wallet index reply to the wallet screen. Balance and seven-day income and expense go
 * into their text views, and a previously chosen bank is shown again with the switch-bank tip. The
 * loading dialog is closed on completion or error, not on each item.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.WalletIndexBean;
import core.app.dialog.LoadingDialog;
import core.app.account.TipHelper;

import rx.Observer;

class WalletIndexObserver implements Observer {

    final WalletActivity activity;

    WalletIndexObserver(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleIndex((HttpResult) o);
    }

    @Override
    public void onCompleted() {
        LoadingDialog.close();
        KLog.i("请求完成");
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络错误");
    }

    public void handleIndex(HttpResult<WalletIndexBean> result) {
        // A finishing activity gets no view updates, so a reply that arrives after the user leaves
        // does nothing.
        if (activity.isFinishing()) {
            KLog.d("已销毁");
            return;
        }
        if ("1".equals(result.code)) {
            activity.tv_total.setText(result.data.balance);
            activity.tv_income.setText(result.data.seven_income);
            activity.tv_outcome.setText(result.data.seven_expend);
        } else {
            T.s(result.message);
        }
        // This runs after both success and failure codes; selectedBank is filled earlier by the
        // bank-list step when that step returned cards.
        if (activity.selectedBank != null) {
            activity.setSelectedBank(activity.selectedBank);
            TipHelper.showSwitchBankTip();
        }
    }

}
