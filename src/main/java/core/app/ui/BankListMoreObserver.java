/*
 * Rx observer for a load-more request on ActionBankListActivity. A result with code "1" and items
 * appends those items to the adapter and marks load-more successful. Empty pages, any other code
 * and errors all stop the load-more state.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;

import rx.Observer;

class BankListMoreObserver implements Observer {
    final ActionBankListActivity activity;

    BankListMoreObserver(ActionBankListActivity target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        // onNext casts without a check, so the stream must emit HttpResult<BankListBean> values or
        // a ClassCastException follows.
        handleBankList((HttpResult<BankListBean>) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        this.activity.listview.stopLoadMore();
    }

    public void handleBankList(HttpResult<BankListBean> result) {
        if ("1".equals(result.code)) {
            //如果有数据
            if (result.data != null && result.data.items != null && result.data.items.size() > 0) {
                activity.listview.setLoadMoreSuccess();
                activity.adapter.addAll(result.data.items);
            } else {
                this.activity.listview.stopLoadMore();
            }
        } else {
            //失败
            T.s("" + result.message);
            this.activity.listview.stopLoadMore();
        }
    }
}
