/*
 * Receives the result of the holdPhoto image upload and closes the loading dialog on every
 * outcome. A non-empty URL is saved in RealNameAuthHelper.holdUploadUrl with a success message. An
 * empty URL or an error sends the failure message instead.
 */
package core.app.ui;

import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class ExtraImageUploadObserver implements Observer<String> {
    final ExtraImageUploadAction extraAction;

    ExtraImageUploadObserver(ExtraImageUploadAction extraAction) {
        this.extraAction = extraAction;
    }

    @Override
    public void onNext(String url) {
        this.handleUploadResult(url);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("上传失败,请重新选择");
    }

    public void handleUploadResult(String url) {
        LoadingDialog.close();
        // A null or empty URL counts as failure, leaving holdUploadUrl unchanged while holdPhoto
        // still holds the local path.
        if (TextUtils.isEmpty(url)) {
            T.s("上传失败,请重新选择");
        } else {
            RealNameAuthHelper.holdUploadUrl = url;
            T.s("上传成功");
        }

    }
}
