package core.app.qrcode;

import android.graphics.Bitmap;

import core.android.log.KLog;

import rx.Subscriber;

/**
 * Shows the generated QR code in the activity's ImageView; errors are only logged.
 */
class BitmapSubscriber extends Subscriber<Bitmap> {
    final QRCodeShowActivity activity;

    BitmapSubscriber(QRCodeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
    }

    @Override
    public void onNext(Bitmap bitmap) {
        activity.imageView.setImageBitmap(bitmap);
    }
}
