/*
 * Click listener for ActionPhotoActivity that starts a gallery pick through
 * onPickFromGaleryClicked(). The debouncing base class drops quick repeat taps before doClick
 * runs.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionPhotoGalleryClick extends DebouncingOnClickListener {
    final ActionPhotoActivity$$ViewBinder binder;
    final ActionPhotoActivity activity;

    ActionPhotoGalleryClick(ActionPhotoActivity$$ViewBinder binder, ActionPhotoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onPickFromGaleryClicked();
    }
}
