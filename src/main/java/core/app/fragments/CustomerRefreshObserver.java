/*
 * Replaces the customer rows with the first page returned by a refresh. It closes the loading
 * dialog the fragment opened and ends the header's refresh state as succeeded or failed.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

/**
 * 客户会员列表刷新观察者
 */
class CustomerRefreshObserver implements Observer<HttpResult<CustomerManagerListBean>> {

    final CustomerListFragment fragment;

    CustomerRefreshObserver(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        KLog.e(e);
        fragment.listview.setRefreshFail("加载失败");
    }

    @Override
    public void onNext(HttpResult<CustomerManagerListBean> listHttpResult) {
        handleResult(listHttpResult);
    }

    public void handleResult(HttpResult<CustomerManagerListBean> listHttpResult) {
        LoadingDialog.close();
        // Only code "1" with non-null data counts as success; any other response keeps the current
        // rows and marks the refresh as failed.
        if ("1".equals(listHttpResult.code) && null != listHttpResult.data) {
            if (null != fragment.adapter) {
                fragment.adapter.clear();
                fragment.adapter.addAll(listHttpResult.data.items);
                fragment.adapter.notifyDataSetChanged();
                fragment.listview.setRefreshSuccess("加载成功");
                // startLoadMore follows every successful refresh and pairs with the stopLoadMore
                // calls made when a later page comes back empty.
                fragment.listview.startLoadMore();
            }
        } else {
            fragment.listview.setRefreshFail("加载失败");
        }
    }
}
