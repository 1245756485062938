/*
 * Rx step that turns the user-lookup result into the upgrade-grade request. On code "1" it stores
 * the user in CustomerUpdateActivity.otherUser and calls getUpgradeGrade with the login token,
 * login user id and the target id. Any other code becomes an error Observable that carries the
 * result. PayPassListObserver later reads otherUser to fill the account labels.
 */
package core.app.ui;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.network.MainApiClient;
import core.app.bean.CustomerUpdateTypeBean;
import core.app.bean.HttpResult;
import core.app.bean.OtherUserBean;
import core.app.constant.UserCache;

import rx.Observable;
import rx.functions.Func1;

class OtherUserToUpgradeTypeFunc implements Func1<HttpResult<OtherUserBean>, Observable<HttpResult<CustomerUpdateTypeBean>>> {

    private final CustomerUpdateActivity activity;

    OtherUserToUpgradeTypeFunc(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<HttpResult<CustomerUpdateTypeBean>> call(HttpResult<OtherUserBean> result) {
        return fetchUpgradeTypes(result);
    }

    public Observable<HttpResult<CustomerUpdateTypeBean>> fetchUpgradeTypes(HttpResult<OtherUserBean> result) {
        Observable<HttpResult<CustomerUpdateTypeBean>> observable = null;
        KLog.d("请求到用户信息:result=" + result);
        if ("1".equals(result.code)) {
            activity.otherUser = result.data;
            String userId = activity.otherUser.userId;
            // When the entered account equals the cached user's own mobile, the target id is sent
            // as null instead of otherUser.userId.
            if (activity.userAccount.equals(UserCache.getUserStatus().userMobile)) {
                userId = null;
            }
            observable = MainApiClient.getApi().getUpgradeGrade(LoginControl.getToken(), LoginControl.getUserId(), userId);
        } else {
            // Returns an error Observable instead of throwing, so the failure reaches subscribers
            // through onError.
            observable = Observable.error(new IllegalStateException("User lookup failed: " + result));
        }
        return observable;
    }
}
