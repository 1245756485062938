/*
 * Shows the user's available voucher balance on VouchersSendActivity once it is fetched; errors
 * only show a toast.
 */
package core.app.ui;

import android.text.TextUtils;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.VouchersListItem;

import rx.Observer;

class VouchersCouponObserver
        implements
        Observer<HttpResult<VouchersListItem>> {
    final VouchersSendActivity activity;

    VouchersCouponObserver(VouchersSendActivity vouchersSendActivity) {
        activity = vouchersSendActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        T.s("网络错误");
    }

    @Override
    public void onNext(HttpResult<VouchersListItem> vouchersListItemHttpResult) {
        handleCouponResult(vouchersListItemHttpResult);
    }

    public void handleCouponResult(HttpResult<VouchersListItem> result) {
        // The update depends only on coupon_values being non-empty, and the response code is not
        // consulted; when it is empty, the label keeps its current text.
        if (!TextUtils.isEmpty(result.data.coupon_values)) {
            activity.tv_money.setText("可用购物券: " + result.data.coupon_values);
        }
    }
}
