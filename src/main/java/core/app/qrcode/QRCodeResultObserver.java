/*
 * Finishes the gallery-image scan started by scanPicture. An empty result shows an "incorrect QR
 * code" toast and any other text goes to onScanResult. A decoding error is logged, and a failure
 * toast is posted to the main thread.
 */
package core.app.qrcode;

import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;
import core.android.thread.ThreadPool;

import rx.Observer;

/**
 * Receives the decoded picture text, on the main thread.
 */
class QRCodeResultObserver implements Observer<String> {
    final QRCodeScanActivity activity;

    QRCodeResultObserver(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        ThreadPool.gomain(new ScanFailToastRunnable(this));
    }

    @Override
    public void onNext(String s) {
        handleResult(s);
    }


    public void handleResult(String s) {
        if (TextUtils.isEmpty(s)) {
            T.s("二维码不正确");
        } else {
            activity.onScanResult(s);
        }
    }
}
