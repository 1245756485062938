/*
 * Rx observer for the first inventory page of InventoryActivity. Each result first closes the
 * loading dialog. Code "1" with items replaces the adapter's rows, fills the surplus and total
 * labels and turns load-more on. Code "1" without items still reports refresh success, and any
 * other code reports failure. Errors mark the refresh failed and show a network message in the
 * dialog before it closes later.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.bean.HttpResult;
import core.app.bean.InventoryBean;

import rx.Observer;

class InventoryFirstLoadObserver implements Observer {
    final InventoryActivity activity;

    InventoryFirstLoadObserver(InventoryActivity target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult<InventoryBean>) o);
    }

    @Override
    public void onCompleted() {
        KLog.e("onCompleted==");
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        this.activity.listView.setRefreshFail("加载失败");
        core.app.dialog.LoadingDialog.updateAndDismissLater("网络异常");
    }

    public void handleResult(HttpResult<InventoryBean> result) {
        core.app.dialog.LoadingDialog.close();
        KLog.e("result==" + result);
        // Only code "1" counts as success. With "1" but no items, the old rows stay.
        if ("1".equals(result.code)) {
            //如果有数据
            if (result.data != null && result.data.items != null && result.data.items.size() > 0) {
                // Clearing before adding makes a refresh replace the list rather than extend it;
                // notifyDataSetChanged then redraws the rows.
                activity.inventoryAdapter.items.clear();
                activity.inventoryAdapter.items.addAll(result.data.items);
                activity.inventoryAdapter.notifyDataSetChanged();
                activity.tv_surplus.setText(result.data.surplus);
                activity.tv_total.setText(result.data.total);
                this.activity.listView.setRefreshSuccess("加载成功");
                activity.listView.startLoadMore();//允许下滑加载更多
            } else {
                this.activity.listView.setRefreshSuccess("加载成功");
            }
        } else {
            this.activity.listView.setRefreshFail("加载失败");
        }
    }
}
