/*
 * Forwards each click on the bound view to the activity's handleButtonClick and keeps no state of
 * its own.
 */
package core.app.video;

import android.view.View;

class Video4ClickListener implements View.OnClickListener {
    final Video4Activity activity;

    Video4ClickListener(Video4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleButtonClick();
    }
}
