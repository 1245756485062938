/*
 * Fills the bill detail screen from the server response. On code "1" it copies statusString,
 * money, serve and real_money into four text views, records each detail line's name and value in
 * valueMap, and appends the lines to the adapter. Any other code shows the server message in a
 * toast.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BillDetailBean;
import core.app.bean.BillDetailItem;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class BillDetailObserver implements Observer{
  final BillDetailActivity activity;

  BillDetailObserver(BillDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    LoadingDialog.close();
  }

  @Override
  public void onError(Throwable e) {
    KLog.e(e);
    LoadingDialog.close();
    T.s("网络异常");
  }

  @Override
  public void onNext(Object o) {
    handleResult((HttpResult)o);
  }
  public  void handleResult(HttpResult<BillDetailBean> result){
    if("1".equals(result.code)) {
      activity.tv_orderdes.setText(result.data.statusString);
      activity.tv_money.setText(result.data.money);
      activity.tv_2.setText(result.data.serve);
      activity.tv_4.setText(result.data.real_money);
      for (BillDetailItem item : result.data.list) {
        activity.valueMap.put(item.name, item.value);
      }
      activity.adapter.addAll(result.data.list);
    }else{
      // Concatenating with "" turns a null message into the text "null" rather than throwing.
      T.s("" + result.message);
    }
    // The loading dialog is closed here, in onCompleted and in onError, so every path dismisses
    // it.
    LoadingDialog.close();
  }
}
