/*
 * Handles a first-page goods response. A non-empty list replaces the adapter's goods and hides
 * btn_bank, an empty or missing list shows btn_bank, and a response with another code passes its
 * message to T.s.
 */
package core.app.fragments;

import android.view.View;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.ShopGoodListItem;

import java.util.List;

import rx.Observer;

/**
 * 刷新 观察者
 */
class ShopGoodRefreshObserver implements Observer<HttpResult<List<ShopGoodListItem>>> {

    final ShopGoodListFragment fragment;

    ShopGoodRefreshObserver(ShopGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged here; ShopGoodUnsubscribeAction clears the dialog and the
        // spinner.
        KLog.e(e);
    }

    @Override
    public void onNext(HttpResult<List<ShopGoodListItem>> result) {
        handleResult(result);
    }

    public void handleResult(HttpResult<List<ShopGoodListItem>> result) {
        if ("1".equals(result.code)) {
            // With an empty result, the previous goods stay in the adapter while btn_bank becomes
            // visible.
            if (null != fragment.adapter && null != result.data && result.data.size() > 0) {
                fragment.adapter.setGoods(result.data);

                fragment.btn_bank.setVisibility(View.GONE);
            } else {
                fragment.btn_bank.setVisibility(View.VISIBLE);
            }
        } else {
            T.s(result.message);
        }
    }
}
