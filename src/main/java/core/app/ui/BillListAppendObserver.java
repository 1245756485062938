/*
 * Appends a further page of bills to the list. On code "1" with a non-empty items list, the items
 * go through activity.addHeadTexts and are then added with adapter.addBills. A non-"1" code shows
 * the server message in a toast.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import java.util.Collection;

import rx.Observer;

class BillListAppendObserver implements Observer {
  final BillListActivity2 activity;

  BillListAppendObserver(BillListActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    KLog.e(e);
    LoadingDialog.close();
  }

  @Override
  public void onNext(Object o) {
    handleResult((HttpResult) o);
  }

  public void handleResult(HttpResult<BillListBean> result) {
    LoadingDialog.close();
    if ("1".equals(result.code)) {
      // Null data, null items or an empty page fall through with no message, and the list stays as
      // it is.
      if (result.data != null) {
        if (result.data.items != null) {
          if (result.data.items.size() > 0) {
            activity.adapter.addBills((Collection) activity.addHeadTexts(result.data.items));
          }
        }
      }
    } else {
      T.s(result.message);
    }
  }
}
