/*
 * Handles the reply to a load-more request for the client list. It either appends the new page to
 * the fragment's adapter or ends the list view's load-more state. A network error, a reply code
 * other than "1" or an empty page all end it through stopLoadMore.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.HttpResult;

import rx.Observer;

class ClientListLoadMoreObserver implements Observer<HttpResult<CustomerManagerListBean>> {
    final PersonClientListFragment fragment;

    ClientListLoadMoreObserver(PersonClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        fragment.listview.stopLoadMore();
    }

    @Override
    public void onNext(HttpResult<CustomerManagerListBean> netObj) {
        handleLoadMore(netObj);
    }

    public void handleLoadMore(HttpResult<CustomerManagerListBean> netObj) {
        // "1" is the success code. Comparing from the literal side keeps a null code on the
        // failure branch.
        if ("1".equals(netObj.code)) {
            if (netObj.data != null && netObj.data.items != null && netObj.data.items.size() > 0) {
                fragment.listview.setLoadMoreSuccess();
                fragment.adapter.addAll(netObj.data.items);
            } else {
                fragment.listview.stopLoadMore();
            }
        } else {
            T.s(netObj.message+"");
            fragment.listview.stopLoadMore();
        }
    }
}
