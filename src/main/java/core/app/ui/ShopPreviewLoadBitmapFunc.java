/*
 * Turns an image address into a Bitmap inside an Rx chain for HtmlShopGoodPreviewActivity: call
 * forwards to loadBitmap, which fetches it through ABBitmapUtil on whatever thread the chain runs
 * it.
 */
package core.app.ui;

import android.graphics.Bitmap;

import core.android.utils.ABBitmapUtil;

import rx.functions.Func1;

class ShopPreviewLoadBitmapFunc implements Func1<String, Bitmap> {
    final HtmlShopGoodPreviewActivity activity;

    ShopPreviewLoadBitmapFunc(HtmlShopGoodPreviewActivity activity) {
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
