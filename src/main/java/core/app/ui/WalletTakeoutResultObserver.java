/*
 * Handles the reply to a takeout submission, and the loading dialog always closes. On code "1", a
 * result screen opens with a title, the reply data as text, the card name and number, and the
 * formatted amount with a currency sign prefix.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;
import core.app.utils.MoneyInputUtils;

import rx.Observer;

class WalletTakeoutResultObserver implements Observer {

    final WalletTakeoutActivity activity;

    WalletTakeoutResultObserver(WalletTakeoutActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(Object o) {
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }


    public void handleResult(HttpResult<Object> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            KLog.d(result.data);
            // selectedBank must be set by the time a success arrives, or this line throws
            // NullPointerException.
            String cardInfo = String.format("%s %s", activity.selectedBank.bandName, activity.selectedBank.bandNumber);
            String amountInfo = "\uffe5" + MoneyInputUtils.formatMoney(String.valueOf(activity.amount));
            // String.valueOf turns a null data value into the text "null" rather than failing.
            KtWalletResultActivity.Launcher.start("提现详情", String.valueOf(result.data), cardInfo, amountInfo);
        } else {
            T.s(String.valueOf(result.message));
        }
    }

}
