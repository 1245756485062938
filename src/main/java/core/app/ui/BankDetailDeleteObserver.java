/*
 * Handles the bank card delete response. On code "1" it shows a success toast, sets result 66,
 * clears WalletPutinController.bankList and finishes the activity; any other code or a request
 * error shows a failure toast.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.account.WalletPutinController;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class BankDetailDeleteObserver implements Observer{
  final BankDetailActivity activity;

  BankDetailDeleteObserver(BankDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    T.s("删除失败！");
    LoadingDialog.close();
  }

  @Override
  public void onNext(Object o) {
    handleResult((HttpResult)o);
  }
  public  void handleResult(HttpResult<Object> result){
    KLog.d(result.data);
    if("1".equals(result.code)) {
      T.s("删除成功！");
      activity.setResult(66);
      WalletPutinController.bankList = null;
      activity.finish();
    }else{
      T.s("删除失败！");
    }
    // The loading dialog is closed on both branches, and onError closes it as well.
    LoadingDialog.close();
  }
}
