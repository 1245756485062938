/*
 * Fills the pay screen from the order info response. It stores the bean, copies the payee mobile,
 * money and reason into payeeId, amount and desc, and shows reason, amount and payee.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.OrderPayInfoBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class QrcodeOrderPayInfoObserver implements Observer {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayInfoObserver(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(Object o) {
        handleOrderPayInfo((HttpResult<OrderPayInfoBean>) o);
    }

    public void handleOrderPayInfo(HttpResult<OrderPayInfoBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.orderInfo = result.data;
            // QrcodeOrderPayRetryAction later passes these three fields to payByWallet, so they
            // must be set before a wallet payment runs.
            activity.payeeId = activity.orderInfo.to_mobile;
            activity.amount = activity.orderInfo.money;
            activity.desc = activity.orderInfo.reason;
            activity.tv_reason.setText(activity.orderInfo.reason);
            activity.tv_money.setText("￥" + activity.orderInfo.money);
            // For example, name "Bob" with mobile "13800000000" is rendered as "收款方  Bob
            // 13800000000".
            activity.tv_infor.setText(String.format("收款方  %s  %s", activity.orderInfo.to_name, activity.orderInfo.to_mobile));
        } else {
            T.s("" + result.message);
        }
    }
}
