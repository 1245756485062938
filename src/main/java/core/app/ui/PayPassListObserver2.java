/*
 * Loads payment methods for QrcodePayDetailActivity. On code "1" it rebuilds payPassList from only
 * the items whose is_show is "1", preselects the first one and writes its name into tv_way. Any
 * other code, and onError, leave payPassList as it was; onError also logs and passes a failure
 * text to T.s.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PayPassListItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class PayPassListObserver2 implements Observer<HttpResult<List<PayPassListItem>>> {

    final QrcodePayDetailActivity activity;

    PayPassListObserver2(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.e(e);
        T.s("获取付款方式列表失败");
    }

    @Override
    public void onNext(HttpResult<List<PayPassListItem>> result) {

        handlePayPassList(result);
    }

    public void handlePayPassList(HttpResult<List<PayPassListItem>> result) {

        if("1".equals(result.code))
        {
            // A fresh list replaces any earlier one, so a repeated response does not duplicate
            // entries. For example, items with is_show "1", "0", "1" give a two-item list.
            activity.payPassList = new ArrayList<>();
            for (PayPassListItem item : result.data) {
                if ("1".equals(item.is_show)) {
                    activity.payPassList.add(item);
                }
            }

            // If every item is hidden, the list stays empty and neither selectedPayPass nor tv_way
            // is touched. PayReasonObserver checks this list's size before setting a default
            // reason.
            if (!activity.payPassList.isEmpty()) {
                activity.selectedPayPass=activity.payPassList.get(0);
                activity.tv_way.setText(activity.selectedPayPass.name);
            }
        }
    }
}
