/*
 * Takes a chosen image path, stores it in RealNameAuthHelper.holdPhoto, has the activity redraw
 * its photos, and shows the loading dialog. It then uploads the file, and a new
 * ExtraImageUploadObserver receives the outcome.
 */
package core.app.ui;

import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;
import core.app.utils.UploadService;

import rx.functions.Action1;

class ExtraImageUploadAction implements Action1<String> {
    final CardImageUploadActivity activity;

    ExtraImageUploadAction(CardImageUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        this.uploadExtraImage(path);
    }

    public void uploadExtraImage(String path) {
        // Set before loadPhotos() so that call already sees the new path.
        RealNameAuthHelper.holdPhoto = path;

        this.activity.loadPhotos();
        LoadingDialog.show("上传中");
        UploadService.uploadFile(path, new ExtraImageUploadObserver(this));
    }
}
