/*
 * Refills the bank card list from the server response. Every response closes the loading dialog,
 * and only code "1" replaces the adapter contents; a network error shows a toast instead.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class BankListObserver implements Observer{
  final BankListActivity activity;

  BankListObserver(BankListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    T.s("网络错误");
    LoadingDialog.close();
  }

  @Override
  public void onNext(Object o) {
    handleResult((HttpResult)o);
  }
  public  void handleResult(HttpResult<BankListBean> result){
    LoadingDialog.close();
    KLog.d(result.data);
    if ("1".equals(result.code)) {

      // Clearing before addAll replaces the list instead of appending to it, so repeated loads do
      // not duplicate cards.
      activity.adapter.clear();
      activity.adapter.addAll(result.data.items);

    }
  }
}
