/*
 * Handler for the video_select_local_file option: a click only closes the selector and starts
 * nothing.
 */
package core.app.dialog;

import rx.functions.Action1;

class VideoCloseAction implements Action1<Void> {

    final VideoSelectDialog dialog;

    VideoCloseAction(VideoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        VideoSelectDialog.close();
    }
}
