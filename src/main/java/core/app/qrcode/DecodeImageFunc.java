/*
 * Decodes a QR code from an image file as the map step of scanPicture's Rx chain. The file is
 * loaded as a reduced bitmap and scanned with QRCodeUtil. When nothing is found it returns an
 * empty string rather than null, and QRCodeResultObserver reports that as an incorrect code.
 */
package core.app.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.Result;

import core.android.qrcode.QRCodeUtil;
import core.android.utils.ABBitmapUtil;

import java.io.File;

import rx.functions.Func1;

class DecodeImageFunc implements Func1<File, String> {
    final QRCodeScanActivity activity;

    DecodeImageFunc(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(File file) {
        return decodeFile(file);
    }


    public String decodeFile(File file) {
        Bitmap bm = ABBitmapUtil.getSmallBitmap(file.getAbsolutePath());
        Result result = QRCodeUtil.scanImage(bm);
        if (result != null) {
            return result.getText();
        } else {
            return "";
        }
    }
}
