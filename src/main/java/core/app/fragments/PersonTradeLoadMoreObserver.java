/*
 * Appends the next page of a customer's trades and reports the outcome to the list view's footer;
 * any response with another code has its message passed to T.s, and load-more stops.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PersonTradeListBean;

import rx.Observer;

/**
 * 个人交易 加载更多 观察者
 */
class PersonTradeLoadMoreObserver implements Observer<HttpResult<PersonTradeListBean>> {

    final PersonTradeListFragment fragment;

    PersonTradeLoadMoreObserver(PersonTradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        fragment.listview.stopLoadMore();
    }

    @Override
    public void onNext(HttpResult<PersonTradeListBean> listHttpResult) {
        handleResult(listHttpResult);
    }

    public void handleResult(HttpResult<PersonTradeListBean> listHttpResult) {
        // Code "1" with a non-empty item list counts as success; a missing or empty list, such as
        // the page after the last record, stops the footer.
        if ("1".equals(listHttpResult.code)) {
            if (listHttpResult.data != null && listHttpResult.data.items != null && listHttpResult.data.items.size() > 0) {
                fragment.listview.setLoadMoreSuccess();
                fragment.adapter.addAll(listHttpResult.data.items);
            } else {
                fragment.listview.stopLoadMore();
            }
        } else {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null along.
            T.s("" + listHttpResult.message);
            fragment.listview.stopLoadMore();
        }
    }
}
