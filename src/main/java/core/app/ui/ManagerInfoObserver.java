/*
 * Rx observer for the customer-manager summary. onNext hands the result to showManagerInfo, which
 * closes the loading dialog, writes profit and stock into the activity's header views and rebuilds
 * the pager tabs from buttonList. onError logs the error and closes the dialog without any other
 * feedback. Because it writes straight into CustomerManagerActivity's views, it has to be notified
 * on the thread that may touch them.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CustomerManagerBean2;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;
import core.app.fragments.CustomerListFragment;

import rx.Observer;

class ManagerInfoObserver implements Observer<HttpResult<CustomerManagerBean2>> {

    private final CustomerManagerActivity activity;

    ManagerInfoObserver(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
    }

    @Override
    public void onNext(HttpResult<CustomerManagerBean2> result) {
        showManagerInfo(result);
    }

    /**
     * 头部显示利润和仓存总数，下方显示用户列表
     */
    public void showManagerInfo(HttpResult<CustomerManagerBean2> result) {
        // The dialog is closed before the code is checked, so it goes away on both success and
        // failure.
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.totalProfit.setText(result.data.profit);
            activity.totalStock.setText(result.data.stock);

            // With no adapter, the header texts are still set and only the tabs are skipped.
            if (activity.pagerAdapter == null) {
                KLog.d("adapter是空的");
            } else {
                // The adapter is cleared before tabs are re-added, so a repeated response replaces
                // the tabs instead of appending to them.
                activity.pagerAdapter.clear();
                for (CustomerManagerBean2.CustomerManagerItem bean : result.data.buttonList) {
                    // The title is the button name and its count on two lines; for example, name
                    // "A" with count 3 gives "A\n3".
                    String title = bean.btn_name + "\n" + bean.count;
                    activity.pagerAdapter.addTab(title, CustomerListFragment.newInstance(bean.type));
                }
                // The adapter is notified once, after all tabs are in.
                activity.pagerAdapter.notifyDataSetChanged();
            }
        } else {
            T.s(result.message);
        }
    }

}
