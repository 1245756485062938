/*
 * Handles the video_select_21 option: it closes the selector, then starts Video6Activity only when
 * ABAppUtil.is_21 returns true, and otherwise passes a notice to T.s.
 */
package core.app.dialog;

import android.content.Intent;

import core.android.manager.YActivityM;
import core.android.utils.ABAppUtil;
import core.app.video.Video6Activity;

import rx.functions.Action1;

class Video6ClickAction implements Action1<Void> {

    final VideoSelectDialog dialog;

    Video6ClickAction(VideoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        VideoSelectDialog.close();
        // The selector is already closed in both branches, so the notice shows without it.
        if (ABAppUtil.is_21()) {
            YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), Video6Activity.class));
        } else {
            core.android.log.T.s("需要手机系统Android5.0以上");
        }
    }
}
