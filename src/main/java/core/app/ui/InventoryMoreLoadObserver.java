/*
 * Rx observer for later inventory pages. After the loading dialog closes, code "1" with items
 * appends them, refreshes the surplus and total labels and reports load-more success. An empty
 * page or any other code only stops load-more. Errors stop load-more and show a network message in
 * the dialog.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.bean.HttpResult;
import core.app.bean.InventoryBean;

import rx.Observer;

class InventoryMoreLoadObserver implements Observer {
    final InventoryActivity activity;

    InventoryMoreLoadObserver(InventoryActivity target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult<InventoryBean>) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        this.activity.listView.stopLoadMore();
        core.app.dialog.LoadingDialog.updateAndDismissLater("网络异常");
    }

    public void handleResult(HttpResult<InventoryBean> result) {
        core.app.dialog.LoadingDialog.close();
        if ("1".equals(result.code)) {
            //如果有数据
            if (result.data != null && result.data.items != null && result.data.items.size() > 0) {
                // This appends without clearing, unlike the first-load observer, so pages build up
                // in the order they arrive.
                activity.inventoryAdapter.items.addAll(result.data.items);
                activity.inventoryAdapter.notifyDataSetChanged();
                activity.tv_surplus.setText(result.data.surplus);
                activity.tv_total.setText(result.data.total);
                this.activity.listView.setLoadMoreSuccess();
            } else {
                this.activity.listView.stopLoadMore();
            }
        } else {
            this.activity.listView.stopLoadMore();
        }
    }
}
