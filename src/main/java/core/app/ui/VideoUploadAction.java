/*
 * Rx consumer that receives a local file path, logs whether the file exists, shows a toast with
 * the path, then starts an upload of that path through UploadService.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.utils.UploadService;

import java.io.File;

import rx.functions.Action1;

class VideoUploadAction
        implements
        Action1<String> {
    final TestMerchantActivity activity;

    VideoUploadAction(TestMerchantActivity testMerchantActivity) {
        activity = testMerchantActivity;
    }

    @Override
    public void call(String s) {
        uploadVideo(s);
    }

    public void uploadVideo(String filePath) {
        File file = new File(filePath);
        KLog.d("正在上传mp4文件:\n" + filePath + "  file.exsit:" + file.exists());
        T.s("正在上传mp4文件:\n" + filePath);
        // The upload result goes to a VideoUploadObserver built with this action.
        UploadService.uploadFile(filePath, new VideoUploadObserver(this));
    }
}
