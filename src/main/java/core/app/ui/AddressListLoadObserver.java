/*
 * Handles the result of a full reload of the shipping address list, replacing the adapter's
 * contents and reporting success or failure to the pull-to-refresh list. The loading dialog is
 * closed first on every path, including errors.
 */
package core.app.ui;

import android.view.View;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.ShippingAddressListItem;
import core.app.dialog.LoadingDialog;

import java.util.List;

import rx.Observer;

class AddressListLoadObserver
        implements
        Observer<HttpResult<List<ShippingAddressListItem>>> {
    final ShippingAddressListActivity activity;

    AddressListLoadObserver(ShippingAddressListActivity shippingAddressListActivity) {
        activity = shippingAddressListActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        KLog.e(e);
        activity.listview.setRefreshFail("加载失败");
    }

    @Override
    public void onNext(HttpResult<List<ShippingAddressListItem>> listHttpResult) {
        handleListResult(listHttpResult);
    }

    public void handleListResult(HttpResult<List<ShippingAddressListItem>> result) {
        LoadingDialog.close();
        // Code "1" means success; a null adapter is handled like a failure, so nothing is cleared
        // and the error view is shown.
        if ("1".equals(result.code) && activity.adapter != null) {

            // Clearing first makes this a replace rather than an append; an empty data list leaves
            // the adapter empty and shows the error view, yet still reports a successful refresh
            // and restarts load-more.
            activity.adapter.clear();
            if (result.data.size() > 0) {
                activity.adapter.addAll(result.data);
                activity.tv_error.setVisibility(View.GONE);
            } else {
                activity.tv_error.setVisibility(View.VISIBLE);
            }
            activity.listview.setRefreshSuccess("加载成功");
            ////开始监听上拉加载更多
            activity.listview.startLoadMore();
        } else {
            T.s(result.message);
            activity.listview.setRefreshFail("加载失败");
            activity.tv_error.setVisibility(View.VISIBLE);
        }
    }
}
