package core.app.qrcode;

/**
 * Hands the scanned text to the callback set by QRCodeScanActivity.start().
 */
class ScanResultTask implements Runnable {
    final QRCodeScanActivity activity;
    final String text;

    ScanResultTask(QRCodeScanActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (QRCodeScanActivity.resultCallback != null) {
            QRCodeScanActivity.resultCallback.call(text);
        }
    }
}
