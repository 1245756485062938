/*
 * Receives the bill filter groups requested by BillConditionPopup.loadConditions, caches them in
 * the popup's static list and opens the popup.
 */
package core.app.account;

import core.app.bean.BillListConditonBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import java.util.List;

import rx.Observer;

final class BillConditionLoadObserver implements Observer<HttpResult<List<BillListConditonBean>>> {
  BillConditionLoadObserver() {
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    LoadingDialog.close();
  }

  @Override public void onNext(HttpResult<List<BillListConditonBean>> listHttpResult) {
    // Closed before the code check so a failed load never leaves the dialog up; on a non-"1" code
    // nothing is cached and the next showAnchoredTo asks again.
    LoadingDialog.close();
    if ("1".equals(listHttpResult.code)) {
      BillConditionPopup.billConditions = listHttpResult.data;
      BillConditionPopup.showPopup();
    }
  }
}
