/*
 * Settles the switch after a stop request: "1" shows the stopped state, closes the pause dialog
 * and toasts; other codes restore the running state silently, and errors restore it with a network
 * toast.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;
import core.app.dialog.PauseClientDialogFragment;

import rx.Observer;

final class StopServiceObserver implements Observer<HttpResult<Object>> {
  StopServiceObserver() {
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

    LoadingDialog.close();
    KLog.e(e);
    T.s("网络异常");

    ServiceSwitchHelper.showRunningState();
  }

  @Override public void onNext(HttpResult<Object> listHttpResult) {
    LoadingDialog.close();
    if ("1".equals(listHttpResult.code)) {
      ServiceSwitchHelper.showStoppedState();
      PauseClientDialogFragment.dismissPauseClient();
      T.s("已停止服务");
    } else {
      ServiceSwitchHelper.showRunningState();
    }
  }
}
