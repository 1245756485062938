/*
 * Rx observer for the first page of MessageActivity. The loading dialog closes on every outcome.
 * Code "1" replaces the adapter's contents with the new items, reports refresh success and enables
 * load-more. Other codes show the message and report failure, as errors do.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.MsgInfoBean;

import rx.Observer;

class MessageFirstLoadObserver implements Observer {
    final MessageActivity activity;

    MessageFirstLoadObserver(MessageActivity target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleMessageResult((HttpResult<MsgInfoBean>) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        core.app.dialog.LoadingDialog.close();
        KLog.e(e);
        activity.listview.setRefreshFail("加载失败");
    }

    public void handleMessageResult(HttpResult<MsgInfoBean> result) {
        core.app.dialog.LoadingDialog.close();
        if ("1".equals(result.code)) {
            // Without an adapter, a code "1" result is dropped and the list gets no refresh
            // status.
            if (activity.adapter != null) {
                activity.adapter.clear();
                activity.adapter.addAll(result.data.items);
                activity.listview.setRefreshSuccess("加载成功");
                activity.listview.startLoadMore();
            }
        } else {
            T.s(result.message);
            activity.listview.setRefreshFail("加载失败");
        }
    }
}
