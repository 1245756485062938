/*
 * Click listener for ActionPhotoActivity whose taps call onTakePhotoClicked() once the debouncing
 * base class has filtered quick repeats. The binder and activity are fixed at construction.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionPhotoTakeClick extends DebouncingOnClickListener {
    final ActionPhotoActivity$$ViewBinder binder;
    final ActionPhotoActivity activity;

    ActionPhotoTakeClick(ActionPhotoActivity$$ViewBinder binder, ActionPhotoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onTakePhotoClicked();
    }
}
