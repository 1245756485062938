/*
 * Timer subscriber for the camera2 recording screen. It logs each tick, sets the progress bar to
 * the tick times 1000, and stops recording once that value reaches maxDurationMillis.
 */
package core.app.video;

import core.android.log.KLog;
import core.android.log.T;

import rx.functions.Action1;

class Video6ProgressAction implements Action1 {
    final Video6Activity activity;

    Video6ProgressAction(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object s) {
        handleTick((Long) s);
    }

    public void handleTick(Long aLong) {
        KLog.d("aLong=" + aLong);
        if (aLong != null) {
            // Example: tick 2 gives 2000, which is below a 3000 limit, so recording continues.
            // Tick 3 would stop it.
            int current = aLong.intValue() * 1000;
            KLog.d("current=" + current);
            activity.progressBar.setProgress(current);
            if (current >= activity.maxDurationMillis) {
                activity.stopRecording();
            }
        } else {
            T.s("录像计时出错!");
        }
    }
}
