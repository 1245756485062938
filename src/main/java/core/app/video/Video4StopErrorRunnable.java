/*
 * Shows a fixed toast reporting a failure while stopping the shoot each time it is run.
 */
package core.app.video;

import core.android.log.T;

class Video4StopErrorRunnable implements Runnable {
    final Video4Activity activity;

    Video4StopErrorRunnable(Video4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        T.s("停止拍摄异常");
    }
}
