/*
 * Recomputes the putin fee each time the amount field's text changes. The amount is parsed onto
 * the activity, and anything under 1 is rejected and the service fee reset. Otherwise the service
 * fee is the amount times the rate, and the actual amount is the amount minus that fee, both
 * rounded half-up to two places.
 */
package core.app.ui;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import core.android.log.KLog;
import core.android.log.T;

import java.math.BigDecimal;

import rx.Observer;

class WalletPutinAmountObserver implements Observer {

    final WalletPutinActivity activity;

    WalletPutinAmountObserver(WalletPutinActivity activity) {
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
        KLog.d(e);
        T.s("非法字符,请输入数字");
    }

    public void handleAmountChange(TextViewTextChangeEvent event) {
        String amout = event.text().toString();
        // Empty text leaves the amount and both fee fields as they were.
        if (!TextUtils.isEmpty(amout)) {
            activity.amount = new BigDecimal(amout);
            if (activity.amount.compareTo(new BigDecimal(1)) < 0) {
                T.s("金额不能小于1");
                // Clearing amount means a below-minimum entry is not kept on the activity.
                activity.amount = null;
                activity.et_service_fee.setText("0.00");
            } else {
                T.hideToast();
                KLog.e("setupUI--rate=" + activity.rate);
                // rate is the rate string; with no rate, the fees are left as they
                // were.
                if (!TextUtils.isEmpty(activity.rate)) {
                    activity.feeRate = new BigDecimal(activity.rate);
                    // Example: amount 100 with rate "0.006" gives fee 0.60 and actual 99.40;
                    // amount 1.5 gives 0.009, rounded to 0.01, and actual 1.49.
                    BigDecimal serviceFee = activity.amount.multiply(activity.feeRate).setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal factFee = activity.amount.subtract(serviceFee).setScale(2, BigDecimal.ROUND_HALF_UP);
                    activity.et_service_fee.setText(String.valueOf(serviceFee));
                    activity.et_fact_fee.setText(String.valueOf(factFee));
                }
            }

        }
    }

}
