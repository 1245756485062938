/*
 * Handles the real-name submission reply: "1" toasts success and switches the merchant screen to
 * its checking state, "-1" opens login, and other codes toast the server message.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;
import core.app.ui.LoginActivity;

import rx.Observer;

final class RealNameSubmitObserver implements Observer<HttpResult<Object>> {
  RealNameSubmitObserver() {
  }

  /**
   * Closes the dialog on the normal path; onError closes it itself, because completion does not
   * follow an error.
   */
  @Override public void onCompleted() {
    LoadingDialog.close();
  }

  @Override public void onError(Throwable e) {
    KLog.e(e);
    LoadingDialog.close();
    T.s("网络异常");
  }

  @Override public void onNext(HttpResult<Object> listHttpResult) {
    if ("1".equals(listHttpResult.code)) {
      T.s("实名认证提交成功");
      RealNameAuthHelper.merchantActivity.showChecking();
    } else if ("-1".equals(listHttpResult.code)) {
      LoginActivity.start();
    } else {
      T.s(listHttpResult.message);
    }
  }
}
