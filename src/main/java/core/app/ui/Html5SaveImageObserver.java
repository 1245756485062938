/*
 * Receives the downloaded Bitmap for Html5Activity and closes the loading dialog on every outcome.
 * On success it writes the image to the gallery and, when the file then exists, hands it to the
 * activity for sharing. An error shows a network message instead.
 */
package core.app.ui;

import android.graphics.Bitmap;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.utils.ABBitmapUtil;
import core.app.dialog.LoadingDialog;

import java.io.File;

import rx.Observer;

class Html5SaveImageObserver implements Observer<Bitmap> {
    final Html5Activity activity;

    Html5SaveImageObserver(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    public void saveBitmap(Bitmap bitmap) {
        LoadingDialog.close();
        File file = ABBitmapUtil.saveBitmapToGallery(YActivityM.getApplication(), bitmap);
        // A null return and a file missing on disk both count as a failed save.
        if (file != null && file.exists()) {
            T.s("图片成功保存在相册!");
            activity.shareFile(file);
        } else {
            T.s("下载图片失败!");
        }

    }
}
