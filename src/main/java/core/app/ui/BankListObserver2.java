/*
 * Receives the bank list response for ActionBankListActivity and updates its list view and
 * adapter. Each path closes the loading dialog first. Code "1" counts as success and replaces the
 * adapter's rows, while an error or any other code marks the refresh as failed and, for a bad
 * code, shows the server message.
 */
package core.app.ui;

import core.android.log.T;
import core.android.log.KLog;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

 class BankListObserver2 implements Observer<HttpResult<BankListBean>> {
    final ActionBankListActivity activity;

    BankListObserver2(ActionBankListActivity activity) {
        this.activity = activity;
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
    public void onNext(HttpResult<BankListBean> result) {
        handleResult(result);
    }

    public void handleResult(HttpResult<BankListBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            if (activity.adapter != null) {
                activity.listview.setRefreshSuccess("加载成功");
                activity.listview.startLoadMore();
                // Clearing before addAll makes each successful load replace the rows rather than
                // append; nothing changes while the adapter is still null.
                activity.adapter.clear();
                activity.adapter.addAll(result.data.items);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            T.s(result.message);
            activity.listview.setRefreshFail("加载失败");
        }
    }
}
