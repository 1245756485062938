/*
 * Routes the result of an EasyImage pick back to ActionPhotoActivity. A document pick goes to
 * handleVideo and any other source goes to handleImage. Picker errors and files that cannot be
 * opened pass a message to T.s, and a cancel closes the current screen through YActivityM.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.photo.easyphotopicker.DefaultCallback;
import core.android.photo.easyphotopicker.EasyImage;

import java.io.File;
import java.io.FileNotFoundException;

class ActionPhotoCallback extends DefaultCallback {
    final ActionPhotoActivity activity;

    ActionPhotoCallback(ActionPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source) {
        T.s("哎呀,选取相册发生意外,请稍后重试!");
    }

    @Override
    public void onImagePicked(File f, EasyImage.ImageSource source) {
        KLog.d("选中的文件:" + f + " \n文件是否存在:" + f.exists());
        try {
            // Comparing ordinals matches the same constant as ==, so a DOCUMENTS pick is handled
            // as video and gallery or camera picks as images.
            if (source.ordinal() == EasyImage.ImageSource.DOCUMENTS.ordinal()) {
                activity.handleVideo(f);
            } else {
                activity.handleImage(f);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            T.s("哎呀,文件无法打开,请稍后重试!");
        }
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source) {
        if (source == EasyImage.ImageSource.CAMERA) {
            // A cancelled camera capture can leave a photo file behind, so it is deleted before
            // the screen is finished.
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
            if (photoFile != null) photoFile.delete();
        }
        KLog.d("取消拍照了");
        YActivityM.getInstance().finish();
    }
}
