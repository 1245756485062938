/*
 * Takes a chosen image path, stores it in RealNameAuthHelper.backPhoto, has the activity redraw
 * its photos, and shows the loading dialog. It then starts an upload whose result goes to a new
 * BackCardUploadObserver.
 */
package core.app.ui;

import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;
import core.app.utils.UploadService;

import rx.functions.Action1;

class BackCardUploadAction implements Action1<String> {
    final CardImageUploadActivity activity;

    BackCardUploadAction(CardImageUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        this.uploadBackImage(path);
    }

    public void uploadBackImage(String path) {
        // The path is set before loadPhotos() runs, so that call already sees the new value.
        RealNameAuthHelper.backPhoto = path;
        this.activity.loadPhotos();
        LoadingDialog.show("上传中");
        // The dialog opened above is closed only by the observer, on either a result or an error.
        UploadService.uploadFile(path, new BackCardUploadObserver(this));
    }
}
