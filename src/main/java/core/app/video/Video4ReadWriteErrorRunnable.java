/*
 * Shows a fixed toast reporting a read/write error each time it is run.
 */
package core.app.video;

import core.android.log.T;

class Video4ReadWriteErrorRunnable implements Runnable {
    final Video4Activity activity;

    Video4ReadWriteErrorRunnable(Video4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        T.s("读写异常!");
    }
}
