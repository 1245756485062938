/*
 * Loads the collection fee rate. On code "1" it turns result.data.rongbao into a BigDecimal stored
 * as the activity's feeRate, which CollectionMoneyInputAction reads when computing fees. Other
 * codes and errors only send a failure message.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CollectionRateBean;
import core.app.bean.HttpResult;

import java.math.BigDecimal;

import rx.Observer;

class CollectionRateObserver implements Observer<HttpResult<CollectionRateBean>> {
    final CollectionMoneyActivity activity;

    CollectionRateObserver(CollectionMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(HttpResult<CollectionRateBean> result) {
        this.onRateResult(result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("获取费率失败");
    }

    public void onRateResult(HttpResult<CollectionRateBean> result) {
        if ("1".equals(result.code)) {
            this.activity.feeRate = new BigDecimal(result.data.rongbao);
            KLog.d("费率是:" + this.activity.feeRate);
        } else {
            // feeRate keeps its earlier value, null if it was never loaded, so later amount
            // changes do not recalculate fees.
            T.s("获取费率失败");
        }

    }
}
