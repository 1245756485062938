/*
 * Shows the "parsing image" toast. scanPicture posts it to the main thread before gallery decoding
 * begins.
 */
package core.app.qrcode;

import core.android.log.T;

class ScanToastRunnable implements Runnable {
    final QRCodeScanActivity activity;

    ScanToastRunnable(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        T.s("正在解析图片");
    }
}
