/*
 * Turns an image address into a Bitmap inside an Rx chain: call forwards to loadBitmap, which
 * fetches it through ABBitmapUtil on whatever thread the chain runs it.
 */
package core.app.ui;

import android.graphics.Bitmap;

import core.android.utils.ABBitmapUtil;

import rx.functions.Func1;

class Html5LoadBitmapFunc implements Func1<String, Bitmap> {
    final Html5Activity activity;

    Html5LoadBitmapFunc(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call(String s) {
        return loadBitmap(s);
    }

    public Bitmap loadBitmap(String path) {
        return ABBitmapUtil.getBitmapFromUrl(path);
    }
}
