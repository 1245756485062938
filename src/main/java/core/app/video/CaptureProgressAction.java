/*
 * Timer subscriber for the capture activity. Once the tick value passes twice the duration limit
 * in whole seconds, it shows the stop hint again on each later tick.
 */
package core.app.video;

import core.android.log.KLog;
import core.android.log.T;

import rx.functions.Action1;

class CaptureProgressAction implements Action1 {
    final VideoCaptureActivity activity;

    CaptureProgressAction(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object s) {
        handleTick((Long) s);
    }

    public void handleTick(Long aLong) {
        KLog.d("aLong=" + aLong);
        if (aLong != null) {
            // Integer division is used, so with 3000 ms the threshold is 3000/1000*2 = 6, and
            // hints begin at tick 7.
            if (aLong.intValue() > activity.maxDurationMillis / 1000 * 2) {
                activity.showCaptureStopHint();
            }

        } else {
            T.s("录像计时出错!");
        }
    }
}
