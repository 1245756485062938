/*
 * Reacts to each change of the amount text by parsing it into the activity's totalMoney. Amounts
 * below 1 are rejected: the total is cleared and both fee fields are reset to 0.00. Otherwise,
 * once feeRate is known, it fills in the service fee and the remaining actual amount, both to two
 * decimals.
 */
package core.app.ui;

import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;

import java.math.BigDecimal;

import rx.functions.Action1;

class CollectionMoneyInputAction implements Action1<CharSequence> {
    final CollectionMoneyActivity activity;

    CollectionMoneyInputAction(CollectionMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CharSequence sequence) {
        this.onMoneyChanged(sequence);
    }

    public void onMoneyChanged(CharSequence sequence) {
        KLog.d("输入的收款金额:" + sequence);
        // Empty text skips all work, so totalMoney and both fee fields keep their previous values.
        if (!TextUtils.isEmpty(sequence)) {
            this.activity.totalMoney = new BigDecimal(String.valueOf(sequence));
            KLog.d("totolMoney" + this.activity.totalMoney);
            // compareTo ignores scale: 0.99 gives -1 and is rejected, while 1 and 1.00 both give 0
            // and are accepted.
            int compareTo = this.activity.totalMoney.compareTo(new BigDecimal(1));
            KLog.d(compareTo);
            if (compareTo < 0) {
                T.s("金额不能小于1");
                // Clearing the total means a later submit sees null instead of the rejected
                // amount.
                this.activity.totalMoney = null;
                this.activity.et_service_fee.setText("0.00");
                this.activity.et_fact_fee.setText("0.00");
            } else {
                T.hideToast();
                // feeRate is filled in by CollectionRateObserver; until it arrives the fee fields
                // are left untouched. Example: a total of 100 at rate 0.006 gives a fee of 0.600,
                // scaled to 0.60.
                if (this.activity.feeRate != null) {
                    // rounding mode 4 is BigDecimal.ROUND_HALF_UP
                    BigDecimal serviceMoney = this.activity.totalMoney.multiply(this.activity.feeRate).setScale(2, 4);
                    // The actual amount is the total minus the already rounded fee, so in the
                    // example above 100 minus 0.60 gives 99.40.
                    BigDecimal factMoney = this.activity.totalMoney.subtract(serviceMoney).setScale(2, 4);
                    KLog.d("serviceMoney=" + serviceMoney + "  factMoney=" + factMoney);
                    this.activity.et_service_fee.setText(String.valueOf(serviceMoney));
                    this.activity.et_fact_fee.setText(String.valueOf(factMoney));
                }
            }

        }
    }
}
