/*
 * Observer for the customer search result. On code "1" it opens PersonMainActivity for data.user;
 * any other code passes the server message to T.s. On error it closes the loading dialog, logs and
 * passes a fixed text to T.s.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CustomerSearchBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class SearchResultObserver implements Observer<HttpResult<CustomerSearchBean>> {

    private final CustomerManagerActivity activity;

    SearchResultObserver(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        KLog.e(e);
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<CustomerSearchBean> result) {
        showSearchResult(result);
    }

    public void showSearchResult(HttpResult<CustomerSearchBean> result) {
        // The dialog is closed before the code is checked, so both branches leave it shut.
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            PersonMainActivity.start(result.data.user);
        } else {
            T.s(result.message);
        }
    }

}
