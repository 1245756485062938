/*
 * Recomputes the takeout figures each time the amount text changes. The amount is parsed onto the
 * activity and checked against minAmount. Then the activity's fixed service fee is subtracted to
 * give the actual amount, and both are shown to two places.
 */
package core.app.ui;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import core.android.log.KLog;
import core.android.log.T;

import java.math.BigDecimal;

import rx.Observer;

class WalletTakeoutAmountObserver implements Observer {

    final WalletTakeoutActivity activity;

    WalletTakeoutAmountObserver(WalletTakeoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleAmountChange((TextViewTextChangeEvent) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("非法字符,请输入数字");
    }

    public void handleAmountChange(TextViewTextChangeEvent event) {
        String amout = event.text().toString();
        if (!TextUtils.isEmpty(amout)) {
            activity.amount = new BigDecimal(amout);
            // minAmount is turned into a BigDecimal on each change. With a minimum of 10, entering
            // 9.5 toasts and clears amount, while the fee fields keep their old text.
            if (activity.amount.compareTo(new BigDecimal(activity.minAmount)) < 0) {
                T.s("金额不能小于 " + activity.minAmount);
                activity.amount = null;
            } else {
                T.hideToast();
                // The fee does not depend on the amount; it is rounded half-up and written back to
                // the activity. Example: fee 2 and amount 100 show 2.00 and 98.00.
                activity.serviceFee = activity.serviceFee.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal factFee = activity.amount.subtract(activity.serviceFee).setScale(2, BigDecimal.ROUND_HALF_UP);
                activity.et_service_fee.setText(String.valueOf(activity.serviceFee));
                activity.et_fact_fee.setText(String.valueOf(factFee));
            }

        }
    }

}
