/*
 * Takes a generated Bitmap and sets it on the activity's qrcodeIv view. As with any Android view
 * update, this must run on the main thread.
 */
package core.app.ui;

import android.graphics.Bitmap;

import rx.functions.Action1;

class QrcodeImageAction implements Action1<Bitmap> {
    final CollectionQrcodeActivity activity;

    QrcodeImageAction(CollectionQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Bitmap bitmap) {
        this.showQrcode(bitmap);
    }

    public void showQrcode(Bitmap bitmap) {
        this.activity.qrcodeIv.setImageBitmap(bitmap);
    }
}
