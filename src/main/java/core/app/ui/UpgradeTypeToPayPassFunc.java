/*
 * Rx step between the upgrade-grade request and the payment channel request. On code "1" it stores
 * data.level in CustomerUpdateActivity.typeList. In every case it then returns the
 * listPayPasswords request, built from the login token and the user id.
 */
package core.app.ui;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.network.MainApiClient;
import core.app.bean.CustomerUpdateTypeBean;
import core.app.bean.HttpResult;
import core.app.bean.PayPassListItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class UpgradeTypeToPayPassFunc implements Func1<HttpResult<CustomerUpdateTypeBean>, Observable<HttpResult<List<PayPassListItem>>>> {

    private final CustomerUpdateActivity activity;

    UpgradeTypeToPayPassFunc(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<HttpResult<List<PayPassListItem>>> call(HttpResult<CustomerUpdateTypeBean> result) {
        return fetchPayPassList(result);
    }

    public Observable<HttpResult<List<PayPassListItem>>> fetchPayPassList(HttpResult<CustomerUpdateTypeBean> result) {
        KLog.d("请求升级类型列表完成:result" + result);
        // A failed code leaves typeList as it was but does not stop the chain; PayPassListObserver
        // later fills the types only when typeList is non-empty.
        if ("1".equals(result.code)) {
            activity.typeList = result.data.level;
        }
        return MainApiClient.getApi().listPayPasswords(LoginControl.getToken(), LoginControl.getUserId());
    }
}
