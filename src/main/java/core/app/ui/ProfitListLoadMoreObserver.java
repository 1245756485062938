/*
 * Appends the next page of bills to the list adapter. A non-empty page marks load-more as
 * succeeded, while an error, a failure code or an empty page stops load-more.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;

import rx.Observer;

class ProfitListLoadMoreObserver implements Observer {
    final ProfitListActivity activity;

    ProfitListLoadMoreObserver(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        activity.listView.stopLoadMore();
    }

    @Override
    public void onNext(Object o) {
        handleLoadMore((HttpResult<BillListBean>) o);
    }

    public void handleLoadMore(HttpResult<BillListBean> result) {
        // A code "1" response with no items is handled like a failure here, which ends further
        // paging.
        if ("1".equals(result.code) && result.data != null && result.data.items != null && result.data.items.size() > 0) {
            activity.listView.setLoadMoreSuccess();
            activity.adapter.addAll(result.data.items);
        } else {
            activity.listView.stopLoadMore();
        }
    }
}
