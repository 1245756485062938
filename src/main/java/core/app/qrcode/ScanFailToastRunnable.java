/*
 * Shows the "failed to read QR code" toast. QRCodeResultObserver posts it to the main thread after
 * a decoding error.
 */
package core.app.qrcode;

import core.android.log.T;

class ScanFailToastRunnable implements Runnable {

    final QRCodeResultObserver observer;

    ScanFailToastRunnable(QRCodeResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        T.s("读取二维码失败");
    }
}
