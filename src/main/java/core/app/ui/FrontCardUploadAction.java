/*
 * Takes a chosen image path, stores it in RealNameAuthHelper.frontPhoto, has the activity redraw
 * its photos, and shows the loading dialog. It then starts an upload whose result goes to a new
 * FrontCardUploadObserver.
 */
package core.app.ui;

import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;
import core.app.utils.UploadService;

import rx.functions.Action1;

class FrontCardUploadAction implements Action1<String> {
    final CardImageUploadActivity activity;

    FrontCardUploadAction(CardImageUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        this.uploadFrontImage(path);
    }

    public void uploadFrontImage(String path) {
        // The path is set before loadPhotos() runs, so that call already sees the new value.
        RealNameAuthHelper.frontPhoto = path;
        this.activity.loadPhotos();
        LoadingDialog.show("上传中");
        UploadService.uploadFile(path, new FrontCardUploadObserver(this));
    }
}
