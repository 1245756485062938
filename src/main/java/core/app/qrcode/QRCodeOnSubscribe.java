package core.app.qrcode;

import android.graphics.Bitmap;

import core.android.qrcode.QRCodeUtil;
import core.app.constant.IntentKeys;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the QR code of the text the activity was started with (extra IntentKeys.qrcodeExtra),
 * 400 px square, then completes. Missing text ends in onError.
 */
class QRCodeOnSubscribe implements Observable.OnSubscribe<Bitmap> {
    final QRCodeShowActivity activity;

    QRCodeOnSubscribe(QRCodeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        try {
            String content = activity.getIntent().getStringExtra(IntentKeys.qrcodeExtra);
            subscriber.onNext(QRCodeUtil.generateQRCode(content, 400));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
