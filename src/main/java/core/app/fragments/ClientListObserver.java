/*
 * Handles the reply to a full refresh of the client list. It closes the loading dialog, replaces
 * the adapter's contents with the returned items and reports success or failure on the list view.
 * After a good refresh it turns load-more back on, so later pages come in through the load-more
 * path.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class ClientListObserver implements Observer<HttpResult<CustomerManagerListBean>> {
    final PersonClientListFragment fragment;

    ClientListObserver(PersonClientListFragment fragment) {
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
    public void onNext(HttpResult<CustomerManagerListBean> result) {
        handleClientList(result);
    }


    public void handleClientList(HttpResult<CustomerManagerListBean> result) {
        LoadingDialog.close();
        // Any other code, null included, shows the server message and marks the refresh as failed.
        if ("1".equals(result.code)) {
            // With no adapter yet, a successful reply leaves the list and its refresh state
            // untouched.
            if (fragment.adapter!=null){
                fragment.adapter.clear();
                if (result.data != null) {
                    fragment.adapter.addAll(result.data.items);
                }
                fragment.listview.setRefreshSuccess("加载成功");
                fragment.listview.startLoadMore();
            }
        } else {
            T.s(result.message);
            fragment.listview.setRefreshFail("加载失败");
        }
    }
}
