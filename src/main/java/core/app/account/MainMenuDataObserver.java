/*
 * Caches the main menu items from a "1" reply and asks the main activity, if one is registered, to
 * refresh; any other code toasts the server message, while errors are only logged.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.MainMenuItem;

import java.util.List;

import rx.Observer;

final class MainMenuDataObserver implements Observer<HttpResult<List<MainMenuItem>>> {
  MainMenuDataObserver() {
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

    KLog.e(e);
  }

  @Override public void onNext(HttpResult<List<MainMenuItem>> listHttpResult) {
    if ("1".equals(listHttpResult.code)) {
      MainMenuController.saveMenuItems(listHttpResult.data);
      // The activity may not be set; the items are cached either way.
      if (null != MainMenuController.mainActivity) {
        MainMenuController.mainActivity.refreshUserInfo();
      }
    } else {
      T.s(listHttpResult.message);
    }
  }
}
