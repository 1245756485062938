/*
 * Forwards a debounced click on an ActionUpdateActivity view to checkPermissionAndDownApk. Taps
 * that arrive while an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionUpdateDownloadClick extends DebouncingOnClickListener {

    final ActionUpdateActivity$$ViewBinder binder;
    final ActionUpdateActivity activity;

    ActionUpdateDownloadClick(ActionUpdateActivity$$ViewBinder binder, ActionUpdateActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.checkPermissionAndDownApk();
    }
}
