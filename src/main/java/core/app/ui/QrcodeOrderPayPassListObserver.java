/*
 * Builds the payment method list from the response. It keeps only items whose is_show is "1" and
 * adds them to the adapter; failures pass a message to T.s.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PayPassListItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class QrcodeOrderPayPassListObserver implements Observer {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayPassListObserver(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("获取付款方式列表失败");
    }

    @Override
    public void onNext(Object o) {
        handlePayPassList((HttpResult<List<PayPassListItem>>) o);
    }

    public void handlePayPassList(HttpResult<List<PayPassListItem>> result) {
        if ("1".equals(result.code)) {
            // A fresh list is built for each response; for example, is_show values "1", "0", "1"
            // keep two items.
            activity.payPassList = new ArrayList<>();
            for (PayPassListItem item : result.data){
                if ("1".equals(item.is_show)){
                    activity.payPassList.add(item);
                }
            }
            // addAll appends, so a second response adds its items after any already shown.
            activity.adapter.addAll(activity.payPassList);
        } else {
            T.s("" + result.message);
        }
    }
}
