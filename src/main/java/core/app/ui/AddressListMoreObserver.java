/*
 * Handles one extra page of shipping addresses fetched by load-more and appends it to the list's
 * adapter. Unlike the full reload, it neither clears the adapter nor touches the loading dialog.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.ShippingAddressListItem;

import java.util.List;

import rx.Observer;

class AddressListMoreObserver
        implements
        Observer<HttpResult<List<ShippingAddressListItem>>> {
    final ShippingAddressListActivity activity;

    AddressListMoreObserver(ShippingAddressListActivity shippingAddressListActivity) {
        activity = shippingAddressListActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        activity.listview.stopLoadMore();
    }

    @Override
    public void onNext(HttpResult<List<ShippingAddressListItem>> listHttpResult) {
        handleLoadMoreResult(listHttpResult);
    }

    public void handleLoadMoreResult(HttpResult<List<ShippingAddressListItem>> result) {
        if ("1".equals(result.code)) {
            // A null or empty page, an error code or a thrown error all end in stopLoadMore; only
            // a non-empty page reports success and appends its items.
            if (result.data == null || result.data.size() <= 0) {
                activity.listview.stopLoadMore();
            } else {
                activity.listview.setLoadMoreSuccess();
                activity.adapter.addAll(result.data);
            }
        } else {
            // Concatenating with an empty string makes the toast show "null" when message is
            // missing instead of passing null.
            T.s("" + result.message);
            activity.listview.stopLoadMore();
        }
    }
}
