/*
 * Handles the first-page bill response. It stops the refresh spinner, closes the loading dialog,
 * shows the count, and then either replaces the adapter's bills or shows the blank view.
 */
package core.app.ui;

import android.view.View;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class BillListObserver implements Observer{
  final BillListActivity2 activity;

  BillListObserver(BillListActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    activity.blank.setVisibility(View.VISIBLE);
    activity.swiperefresh.setRefreshing(false);
    LoadingDialog.close();
    KLog.e(e);
  }

  @Override
  public void onNext(Object o) {
    handleResult((HttpResult) o);
  }
  public  void handleResult(HttpResult<BillListBean> result){
    LoadingDialog.close();
    activity.swiperefresh.setRefreshing(false);
    // On code "1" the blank view is hidden only when the adapter exists and the page has at least
    // one item. A null or empty items list shows the blank view.
    if("1".equals(result.code)){
      activity.sum.setText(result.data.count);
      if(activity.adapter != null && result.data.items != null && result.data.items.size() > 0){
        activity.blank.setVisibility(View.GONE);
        activity.adapter.setBills(activity.addHeadTexts(result.data.items));
      }else{
        activity.blank.setVisibility(View.VISIBLE);
      }
    }else{
      // A non-"1" code here, or a network error in onError, shows the blank view and does not call
      // setBills, so the adapter keeps its current bills.
      activity.blank.setVisibility(View.VISIBLE);
      T.s(result.message);
    }
  }
}
