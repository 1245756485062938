/*
 * Receives the URL returned by a video upload and stores it in RealNameAuthHelper.videoUrl,
 * confirming with a log line and a toast.
 */
package core.app.ui;

import android.text.TextUtils;

import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;

import rx.Observer;

class VideoUploadObserver
        implements
        Observer<String> {
    final VideoUploadAction uploader;

    VideoUploadObserver(VideoUploadAction videoUploadAction) {
        uploader = videoUploadAction;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("上传失败");
    }

    @Override
    public void onNext(String url) {
        handleUploadUrl(url);
    }

    public void handleUploadUrl(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            // A null or empty URL is routed through onError, so it is logged with the same failure
            // toast as a failed upload and videoUrl keeps its previous value.
            onError(new Throwable("url是空的:"));
        } else {
            RealNameAuthHelper.videoUrl = urlStr;
            KLog.d("上传成功:" + urlStr);
            T.s("上传认证视频成功");
        }
    }
}
