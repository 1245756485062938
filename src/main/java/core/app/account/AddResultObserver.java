/*
 * Handles the reply to an add request: code "1" closes the loading dialog, calls finish on the
 * activity manager twice and toasts success; other codes show the server message in the loading
 * dialog, which closes later.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

final class AddResultObserver implements Observer<HttpResult<Object>> {
  AddResultObserver() {
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    LoadingDialog.close();
    KLog.e(e);
  }

  @Override public void onNext(HttpResult<Object> listHttpResult) {
    if ("1".equals(listHttpResult.code)) {
      LoadingDialog.close();
      YActivityM.getInstance().finish();
      YActivityM.getInstance().finish();
      T.s("添加成功");
    } else {
      LoadingDialog.updateAndDismissLater("添加失败:" + listHttpResult.message);
    }
  }
}
