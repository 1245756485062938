/*
 * Appends the next page of customers to the fragment's adapter and tells the list view's footer
 * whether loading more succeeded or should stop.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.HttpResult;

import rx.Observer;

/**
 * 客户会员列表加载更多观察者
 */
class CustomerLoadMoreObserver implements Observer<HttpResult<CustomerManagerListBean>> {

    final CustomerListFragment fragment;

    CustomerLoadMoreObserver(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request is logged, and the footer's load-more state is stopped.
        KLog.e(e);
        fragment.listview.stopLoadMore();
    }

    @Override
    public void onNext(HttpResult<CustomerManagerListBean> listHttpResult) {
        handleResult(listHttpResult);
    }

    public void handleResult(HttpResult<CustomerManagerListBean> listHttpResult) {
        // A response with code "1" and a non-empty item list keeps load-more going; a null or
        // empty list, such as a page past the last customer, stops the footer.
        if ("1".equals(listHttpResult.code)) {
            if (null != listHttpResult.data && null != listHttpResult.data.items && listHttpResult.data.items.size() > 0) {
                fragment.adapter.addAll(listHttpResult.data.items);
                fragment.listview.setLoadMoreSuccess();
            } else {
                fragment.listview.stopLoadMore();
            }
        }
    }
}
