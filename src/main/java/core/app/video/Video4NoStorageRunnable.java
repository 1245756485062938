/*
 * Shows a fixed toast saying no storage card was found each time it is run.
 */
package core.app.video;

import core.android.log.T;

class Video4NoStorageRunnable implements Runnable {
    final Video4Activity activity;

    Video4NoStorageRunnable(Video4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        T.s("没有找到存储卡!");
    }
}
