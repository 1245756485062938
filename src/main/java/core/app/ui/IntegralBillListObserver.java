/*
 * Receives the bill list response for IntegralActivity and only toggles its empty-state view. Each
 * path stops the swipe refresh indicator and closes the loading dialog. The blank view is hidden
 * only for a code "1" result with at least one item and a non-null bill adapter; errors, other
 * codes or an empty list show it.
 */
package core.app.ui;

import android.view.View;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class IntegralBillListObserver implements Observer<HttpResult<BillListBean>> {
    final IntegralActivity activity;

    IntegralBillListObserver(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.blank.setVisibility(View.VISIBLE);
        activity.swiperefresh.setRefreshing(false);
        LoadingDialog.close();
        KLog.e(e);

    }

    @Override
    public void onNext(HttpResult<BillListBean> bankListBeanHttpResult) {
        handleResult(bankListBeanHttpResult);
    }

    public void handleResult(HttpResult<BillListBean> result) {
        LoadingDialog.close();
        activity.swiperefresh.setRefreshing(false);

        if ("1".equals(result.code)) {
            // The size check runs after the null check, so a null items list shows the blank view
            // rather than throwing.
            if (activity.billAdapter != null && result.data.items != null && result.data.items.size() > 0) {
                activity.blank.setVisibility(View.GONE);
            } else {
                activity.blank.setVisibility(View.VISIBLE);
            }
        } else {
            activity.blank.setVisibility(View.VISIBLE);
            T.s(result.message);
        }
    }


}
