/*
 * Settles the service switch after a resume request: "1" shows the running state, while any other
 * code or a network error shows the stopped state, turning the switch back off, and toasts why.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

final class ResumeServiceObserver implements Observer<HttpResult<Object>> {
  ResumeServiceObserver() {
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

    LoadingDialog.close();
    KLog.e(e);
    ServiceSwitchHelper.showStoppedState();
    T.s("网络异常");
  }

  @Override public void onNext(HttpResult<Object> listHttpResult) {
    LoadingDialog.close();
    if ("1".equals(listHttpResult.code)) {
      ServiceSwitchHelper.showRunningState();

      T.s("已恢复服务");
    } else {
      ServiceSwitchHelper.showStoppedState();
      T.s(listHttpResult.message);
    }
  }
}
