/*
 * Tries to decode each camera preview frame as a QR code. Frames without a code are skipped, and
 * decoded text goes to onScanResult, which detaches this callback.
 */
package core.app.qrcode;

import android.hardware.Camera;

import com.google.zxing.Result;

import core.android.qrcode.QRCodeUtil;

class PreviewFrameCallback implements Camera.PreviewCallback {
    final QRCodeScanActivity activity;

    PreviewFrameCallback(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Result scanResult = QRCodeUtil.decodeCameraPreview(data, camera);
        if (scanResult != null) {
            activity.onScanResult(scanResult.getText());
        }
    }
}
