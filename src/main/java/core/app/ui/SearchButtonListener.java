/*
 * Passes each debounced click to XSFMainActivity.search and hands over the clicked view; further
 * clicks are dropped until DebouncingOnClickListener re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonListener extends DebouncingOnClickListener {
  final XSFMainActivity$$ViewBinder binder;
  final XSFMainActivity activity;

  SearchButtonListener(
      XSFMainActivity$$ViewBinder binder, XSFMainActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.search(
      view
    );
  }
}
