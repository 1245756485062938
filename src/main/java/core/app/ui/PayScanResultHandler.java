/*
 * Turns a scanned code into a payment screen by parsing it as a URI and reading its mobile, oid
 * and money query parameters. The checks run in a fixed order: mobile with money opens a
 * fixed-amount payment, mobile alone opens a payment to that phone, oid alone opens an order
 * payment, and anything else shows a toast.
 */
package core.app.ui;

import android.net.Uri;
import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;

import rx.functions.Action1;

class PayScanResultHandler implements Action1<String> {

    final XSFMainActivity activity;

    PayScanResultHandler(XSFMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String barCode) {
        handleScanResult(barCode);
    }

    public void handleScanResult(String barCode) {
        // An empty or null scan result returns silently, without a toast.
        if (TextUtils.isEmpty(barCode))
            return;
        Uri uri = Uri.parse(barCode);
        String mobile = uri.getQueryParameter("mobile");
        String order = uri.getQueryParameter("oid");

        String money = uri.getQueryParameter("money");
        KLog.d("money:" + money);

        // 指定金额付款
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(mobile)) {
            QrcodeUserPayActivity.launchWithPhoneNameAmount(mobile, "付款", money);
        }
        // 手机
        else if (!TextUtils.isEmpty(mobile)) {
            QrcodeUserPayActivity.launchWithPhone(mobile);
        }
        // 订单
        else if (!TextUtils.isEmpty(order)) {
            QrcodeOrderPayActivity.launchWithOrderId(order);
        }
        // 暂不支持
        else {
            T.s("暂不支持");
        }
    }
}
