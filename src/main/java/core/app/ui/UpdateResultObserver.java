/*
 * Observer for the upgrade submission. On code "1" the response type picks the next step: "7"
 * shows the success dialog with data.msg, and "6" stores data.oid as orderNo and opens the confirm
 * dialog. Any other code shows the server message. The loading dialog is closed first on every
 * path.
 */
package core.app.ui;

import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CustomerUpdateBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class UpdateResultObserver implements Observer<HttpResult<CustomerUpdateBean>> {

    private final CustomerUpdateActivity activity;

    UpdateResultObserver(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<CustomerUpdateBean> result) {
        handleUpdateResult(result);
    }

    /**
     * 提交升级查询状态
     */
    public void handleUpdateResult(HttpResult<CustomerUpdateBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            if ("7".equals(result.data.type)) {
                activity.showSuccessDialog(result.data.msg);
            }
            // These are two separate checks, not else-if; a type that is neither "6" nor "7" only
            // closes the dialog and shows nothing.
            if ("6".equals(result.data.type)) {
                activity.orderNo = result.data.oid;
                // TextUtils.isEmpty treats null and "" alike, so a missing oid stops before the
                // confirm dialog even though orderNo has already been overwritten.
                if (TextUtils.isEmpty(activity.orderNo)) {
                    T.s("订单号不存在");
                } else {
                    activity.showConfirmDialog();
                }
            }
        } else {
            T.s(result.message);
        }
    }

}
