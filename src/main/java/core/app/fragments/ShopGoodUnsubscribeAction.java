/*
 * Runs when a goods request's subscription ends; it closes the loading dialog and stops the swipe
 * spinner whether the request succeeded or failed.
 */
package core.app.fragments;

import core.app.dialog.LoadingDialog;

import rx.functions.Action0;

/**
 * 取消订阅
 */
class ShopGoodUnsubscribeAction implements Action0 {

    final ShopGoodListFragment fragment;

    ShopGoodUnsubscribeAction(ShopGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        LoadingDialog.close();
        fragment.swiperefresh.setRefreshing(false);
    }
}
