package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CollectionSelectGoodsBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class SelectGoodsObserver implements Observer<HttpResult<CollectionSelectGoodsBean>> {
    final CollectionSelectGoodsActivity activity;

    SelectGoodsObserver(CollectionSelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(HttpResult<CollectionSelectGoodsBean> result) {
        this.onGoodsResult(result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.d(e);
        LoadingDialog.close();
    }

    /**
     * On success result.data.reason goes to showGoods(); on failure the server message is shown.
     * Errors only close the dialog, so the list stays as it was.
     */
    public void onGoodsResult(HttpResult<CollectionSelectGoodsBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            this.activity.showGoods(result.data.reason);
        } else {
            T.s("" + result.message);
        }

    }
}
