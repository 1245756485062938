/*
 * Appends a further page of goods to the adapter. When the page is empty, rejected or failed, it
 * steps the fragment's page back by one, so the next load-more asks for the same page again.
 */
package core.app.fragments;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.ShopGoodListItem;

import java.util.List;

import rx.Observer;

/**
 * 加载更多 观察者
 */
class ShopGoodLoadMoreObserver implements Observer<HttpResult<List<ShopGoodListItem>>> {

    final ShopGoodListFragment fragment;

    ShopGoodLoadMoreObserver(ShopGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        fragment.page--;
    }

    @Override
    public void onNext(HttpResult<List<ShopGoodListItem>> result) {
        handleResult(result);
    }

    public void handleResult(HttpResult<List<ShopGoodListItem>> result) {
        if ("1".equals(result.code)) {
            // For example, with page at 3 and no goods returned, page becomes 2 and T.s receives a
            // fixed message; a later bottom scroll advances it back to 3.
            if (null != result.data && result.data.size() > 0) {
                fragment.adapter.addGoods(result.data);
            } else {// 没有更多数据了
                T.s("没有更多数据了");
                fragment.page--;
            }
        } else {
            T.s(result.message);
            fragment.page--;
        }
    }
}
