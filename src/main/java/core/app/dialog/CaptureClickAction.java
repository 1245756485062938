/*
 * Handles the system-capture option in VideoSelectDialog: it closes the shown selector first, then
 * starts VideoCaptureActivity.
 */
package core.app.dialog;

import android.content.Intent;

import core.android.manager.YActivityM;
import core.app.video.VideoCaptureActivity;

import rx.functions.Action1;

class CaptureClickAction implements Action1<Void> {

    final VideoSelectDialog dialog;

    CaptureClickAction(VideoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        VideoSelectDialog.close();
        // The main activity serves as both the Intent context and the activity that starts it.
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), VideoCaptureActivity.class));
    }
}
