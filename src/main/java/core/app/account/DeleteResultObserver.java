/*
 * Handles the reply to ShippingAddressApi.deleteAddress. Both outcomes close the loading dialog;
 * success shows a toast and finishes the current activity, and failure shows the server's message.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

final class DeleteResultObserver implements Observer {
    @Override
    public void onNext(Object object) {
        handleDeleteResult((HttpResult) object);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        KLog.d(e);
        T.s("网络异常");
    }

    public void handleDeleteResult(HttpResult<Object> result) {
        LoadingDialog.close();
        // Only code "1" counts as success; any other code, including null, shows result.message
        // and leaves the activity open.
        if ("1".equals(result.code)) {
            T.s("删除成功!");
            YActivityM.getInstance().finish();
        } else {
            T.s(result.message);
        }
    }
}
