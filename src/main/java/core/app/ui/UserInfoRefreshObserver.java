/*
 * Handles the reply to a user status refresh for XSFMainActivity. On code "1" the new
 * UserStatusBean is saved into UserCache, and then the main menu header and the activity's user
 * info are refreshed. Any other code, or a failed request, is only logged and changes nothing on
 * screen.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.account.MainMenuController;
import core.app.bean.HttpResult;
import core.app.bean.UserStatusBean;
import core.app.constant.UserCache;

import rx.Observer;

class UserInfoRefreshObserver implements Observer {

    final XSFMainActivity activity;

    UserInfoRefreshObserver(XSFMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object httpResp) {
        handleUserInfo((HttpResult<UserStatusBean>) httpResp);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
    }

    public void handleUserInfo(HttpResult<UserStatusBean> httpResp) {
        if ("1".equals(httpResp.code)) {
            KLog.d("刷新用户信息成功");
            // This save comes first, so both refresh calls below run after UserCache already holds
            // the new status.
            UserCache.saveUserStatus(httpResp.data);
            // 通知刷新用户信息
            MainMenuController.refreshHeader();
            activity.refreshUserInfo();
        } else {
            KLog.e("刷新用户信息失败:" + httpResp.message);
        }
    }
}
