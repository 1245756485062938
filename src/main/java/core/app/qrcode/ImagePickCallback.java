package core.app.qrcode;

import core.android.log.T;
import core.android.photo.easyphotopicker.DefaultCallback;
import core.android.photo.easyphotopicker.EasyImage;

import java.io.File;

/**
 * A picture picked from the gallery is scanned for a QR code; a cancel leaves the scan screen as
 * it is.
 */
class ImagePickCallback extends DefaultCallback {
    final QRCodeScanActivity activity;

    ImagePickCallback(QRCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source) {
        T.s("哎呀,选取相册发生意外,请稍后重试!");
    }

    @Override
    public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
        activity.scanPicture(imageFile);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source) {
    }
}
