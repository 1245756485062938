/*
 * Handles the video_select_15 option in VideoSelectDialog: it closes the shown selector, then
 * starts Video4Activity with the main activity as context and starter.
 */
package core.app.dialog;

import android.content.Intent;

import core.android.manager.YActivityM;
import core.app.video.Video4Activity;

import rx.functions.Action1;

class Video4ClickAction implements Action1<Void> {

    final VideoSelectDialog dialog;

    Video4ClickAction(VideoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        VideoSelectDialog.close();
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), Video4Activity.class));
    }
}
