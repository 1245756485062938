/*
 * Handles the payment-reason response for QrcodePayDetailActivity. On code "1" it stores
 * result.data.reason in activity.reasons. If both that list and payPassList are non-empty, it
 * makes the first reason defaultRemark and shows it in tv_reason. onError logs and passes a
 * failure text to T.s.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CollectionSelectGoodsBean;
import core.app.bean.HttpResult;

import rx.Observer;

class PayReasonObserver implements Observer<HttpResult<CollectionSelectGoodsBean>> {

    final QrcodePayDetailActivity activity;

    PayReasonObserver(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.e(e);
        T.s("获取付款理由失败");
    }

    @Override
    public void onNext(HttpResult<CollectionSelectGoodsBean> result) {

        handleReasonList(result);
    }

    public void handleReasonList(HttpResult<CollectionSelectGoodsBean> result) {

        if("1".equals(result.code))
        {
            // On success, reasons is replaced even when the new list is null or empty. On any
            // other code, the previous value stays.
            activity.reasons=result.data.reason;
            // The default remark is set only when the payment-method list is non-empty, so that
            // list must arrive first, and at least one reason.
            if(null!=activity.payPassList && activity.payPassList.size()>0
                    && null!=activity.reasons && activity.reasons.size()>0)
            {
                activity.defaultRemark=activity.reasons.get(0);
                activity.tv_reason.setText(activity.defaultRemark);
            }
        }

        // This runs for every response, so after a failed response it logs the reasons kept from
        // before.
        KLog.d(activity.reasons);
    }
}
