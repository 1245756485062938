/*
 * Passes each debounced click to XSFMainActivity.btn_cloud() without the view;
 * DebouncingOnClickListener drops further clicks until it re-enables, so one burst makes one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudButtonListener extends DebouncingOnClickListener {
  final XSFMainActivity$$ViewBinder binder;
  final XSFMainActivity activity;

  CloudButtonListener(
      XSFMainActivity$$ViewBinder binder, XSFMainActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.btn_cloud(
    );
  }
}
