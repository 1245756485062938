/*
 * Handles the URL returned for an uploaded verification video. It closes the loading dialog and
 * keeps the URL in RealNameAuthHelper.videoUrl when the URL passes a length check.
 */
package core.app.fragments;

import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class UploadVideoObserver implements Observer<String> {
    final MerChantRecordFragment fragment;

    UploadVideoObserver(MerChantRecordFragment fragment) {
        this.fragment = fragment;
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
    public void onNext(String url) {
        handleUploadResult(url);
    }

    public void handleUploadResult(String url) {
        LoadingDialog.close();
        if (!TextUtils.isEmpty(url) && url.length() >= 10) {
            T.s("认证视频上传成功");
            KLog.d("上传认证视频成功:" + url);
            RealNameAuthHelper.videoUrl = url;
        } else {
            T.s("认证视频上传失败!");
        }
    }
}
