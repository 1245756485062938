/*
 * Replaces the bill list with the first page from the server and sets the list's refresh state.
 * The blank view is shown whenever no items arrive, whether through an error, a failure code or
 * empty data.
 */
package core.app.ui;

import android.view.View;

import core.android.log.KLog;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class ProfitListRefreshObserver implements Observer {
    final ProfitListActivity activity;

    ProfitListRefreshObserver(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        activity.blank.setVisibility(View.VISIBLE);
        activity.listView.setRefreshFail("加载失败");
    }

    @Override
    public void onNext(Object o) {
        handleBillList((HttpResult<BillListBean>) o);
    }

    public void handleBillList(HttpResult<BillListBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code) && result.data != null && result.data.items != null && result.data.items.size() > 0) {
            // Clearing before addAll replaces the old rows instead of appending to them.
            activity.adapter.clear();
            activity.adapter.addAll(result.data.items);
            activity.blank.setVisibility(View.GONE);
            activity.listView.setRefreshSuccess("加载成功");
            // Only a non-empty first page starts load-more, so an empty list never requests a
            // second page.
            activity.listView.startLoadMore();
        } else {
            activity.blank.setVisibility(View.VISIBLE);
            // An empty but successful response still counts as a successful refresh; only a code
            // other than "1" reports failure.
            if ("1".equals(result.code)) {
                activity.listView.setRefreshSuccess("加载成功");
            } else {
                activity.listView.setRefreshFail("加载失败");
            }
        }
    }
}
