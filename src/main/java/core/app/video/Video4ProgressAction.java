/*
 * Timer subscriber for the recording screen. Each tick is multiplied by 1000 and written to the
 * progress bar, and recording stops once that value reaches maxDurationMillis.
 */
package core.app.video;

import core.android.log.T;

import rx.functions.Action1;

class Video4ProgressAction implements Action1 {
    final Video4Activity activity;

    Video4ProgressAction(Video4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object s) {
        handleTick((Long) s);
    }

    public void handleTick(Long aLong) {
        if (aLong != null) {
            // Example: tick 3 gives 3000, which equals a 3000 ms limit and triggers stopRecording.
            // A null tick only toasts.
            int current = aLong.intValue() * 1000;
            activity.progressBar.setProgress(current);
            if (current >= activity.maxDurationMillis) {
                activity.stopRecording();
            }
        } else {
            T.s("录像计时出错!");
        }
    }
}
