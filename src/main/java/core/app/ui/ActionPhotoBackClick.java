/*
 * Click listener bound to ActionPhotoActivity that calls back() on tap. Extending
 * DebouncingOnClickListener drops quick repeat taps, and the binder is stored alongside the
 * target.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionPhotoBackClick extends DebouncingOnClickListener {
    final ActionPhotoActivity$$ViewBinder binder;
    final ActionPhotoActivity activity;

    ActionPhotoBackClick(ActionPhotoActivity$$ViewBinder binder, ActionPhotoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
