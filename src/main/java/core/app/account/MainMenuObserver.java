/*
 * Differs from MainMenuDataObserver in its handling: a "-1" reply toasts an expired login and
 * opens the login screen, and network errors show a toast instead of only being logged.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.MainMenuItem;
import core.app.ui.LoginActivity;

import java.util.List;

import rx.Observer;

/**
 * 主界面菜单数据请求
 * 1.网络返回成功则更新界面
 * 2.网络返回非1和非-1值则不做处理
 * 3.http异常则吐司提示.
 */
final class MainMenuObserver implements Observer<HttpResult<List<MainMenuItem>>> {
  MainMenuObserver() {
  }

  @Override public void onCompleted() {
    //do nothing
  }

  @Override public void onError(Throwable e) {
    KLog.d();
    T.s("网络异常");
  }

  @Override public void onNext(HttpResult<List<MainMenuItem>> result) {
    KLog.d("getMainMenuData--" + result.data);
    if ("1".equals(result.code)) {
      MainMenuController.saveMenuItems(result.data);
      if (null != MainMenuController.mainActivity) {
        MainMenuController.mainActivity.refreshUserInfo();
      }
    }
    // A separate if rather than else-if; the two codes exclude each other, so at most one branch
    // runs, and other codes pass silently.
    if ("-1".equals(result.code)) {
      T.s("登录失效");
      LoginActivity.start();
    }
  }
}
