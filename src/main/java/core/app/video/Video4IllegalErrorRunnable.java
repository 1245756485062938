/*
 * Shows a fixed toast reporting an illegal error each time it is run.
 */
package core.app.video;

import core.android.log.T;

class Video4IllegalErrorRunnable implements Runnable {
    final Video4Activity activity;

    Video4IllegalErrorRunnable(Video4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        T.s("非法异常!");
    }
}
