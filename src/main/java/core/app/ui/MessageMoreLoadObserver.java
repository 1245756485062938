/*
 * Rx observer for later message pages. Code "1" with items marks load-more successful and appends
 * the items to the adapter. An empty page, another code (after its message is shown) or an error
 * stops load-more. No loading dialog is touched here.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.MsgInfoBean;

import rx.Observer;

class MessageMoreLoadObserver implements Observer {
    final MessageActivity activity;

    MessageMoreLoadObserver(MessageActivity target) {
        this.activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleMoreMessages((HttpResult<MsgInfoBean>) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        activity.listview.stopLoadMore();
    }

    public void handleMoreMessages(HttpResult<MsgInfoBean> result) {
        if ("1".equals(result.code)) {
            //如果有数据
            if (result.data != null && result.data.items != null && result.data.items.size() > 0) {
                activity.listview.setLoadMoreSuccess();
                activity.adapter.addAll(result.data.items);
            } else {
                activity.listview.stopLoadMore();
            }
        } else {
            //失败
            T.s("" + result.message);
            activity.listview.stopLoadMore();
        }
    }
}
