/*
 * Plain click listener that starts XSFMainActivity from GuideActivity and then finishes the guide
 * screen.
 */
package core.app.ui;

import android.content.Intent;
import android.view.View;

class GuideEnterClickListener implements View.OnClickListener {

    private final GuideActivity activity;

    GuideEnterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new activity is started before finish, so the guide leaves the back stack only once
        // the main screen has been requested.
        activity.startActivity(new Intent(activity, XSFMainActivity.class));
        activity.finish();
    }

}
