/*
 * Handles the reply to WalletPutinController.confirmPutin. On code "1" it opens
 * KtWalletResultActivity with the server message, the selected card and the formatted amount.
 * Otherwise it passes the server message to T.s.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PutinConfirmBean;
import core.app.dialog.LoadingDialog;
import core.app.ui.KtWalletResultActivity;
import core.app.utils.MoneyInputUtils;

import rx.Observer;

final class PutinConfirmObserver implements Observer {
    @Override
    public void onCompleted() {
        // The dialog closes on completion or error, which happens after onNext has started the
        // result screen.
        LoadingDialog.close();
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(Object obj) {
        showPutinResult((HttpResult) obj);
    }

    /**
     * Reads WalletPutinController.selectedBank and amount, so both must still be set when the
     * reply arrives.
     */
    public void showPutinResult(HttpResult<PutinConfirmBean> httpResult) {
        if ("1".equals(httpResult.code)) {
            KLog.d("" + httpResult.data.msg);
            String bankName = String.format("%s %s", WalletPutinController.selectedBank.bandName, WalletPutinController.selectedBank.bandNumber);
            String amount = "\uffe5" + MoneyInputUtils.formatMoney(WalletPutinController.amount);
            KtWalletResultActivity.Launcher.start("充值详情", String.valueOf(httpResult.data.msg), bankName, amount);
            return;
        }
        T.s("" + httpResult.message);
    }
}
