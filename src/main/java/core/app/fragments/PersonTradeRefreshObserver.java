/*
 * Handles the result of a trade-list refresh. It closes the loading dialog, replaces the adapter's
 * rows with the returned page, and ends the header's refresh state as succeeded or failed.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PersonTradeListBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

/**
 * 个人交易 刷新 观察者
 */
class PersonTradeRefreshObserver implements Observer<HttpResult<PersonTradeListBean>> {

    final PersonTradeListFragment fragment;

    PersonTradeRefreshObserver(PersonTradeListFragment fragment) {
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
    public void onNext(HttpResult<PersonTradeListBean> listHttpResult) {
        handleResult(listHttpResult);
    }

    public void handleResult(HttpResult<PersonTradeListBean> listHttpResult) {
        LoadingDialog.close();
        // Success depends only on code "1"; missing data or items still count as success and leave
        // the list cleared, so a customer with no trades shows an empty list.
        if ("1".equals(listHttpResult.code)) {
            if (null != fragment.adapter) {
                fragment.adapter.clear();
                if (listHttpResult.data != null && listHttpResult.data.items != null) {
                    fragment.adapter.addAll(listHttpResult.data.items);
                }
                fragment.listview.setRefreshSuccess("加载成功");
                // startLoadMore follows every successful refresh and pairs with the stopLoadMore
                // calls made when a later page comes back empty.
                fragment.listview.startLoadMore();
            }
        } else {
            T.s(listHttpResult.message);
            fragment.listview.setRefreshFail("加载失败");
        }
    }
}
