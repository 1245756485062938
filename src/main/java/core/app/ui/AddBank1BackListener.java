/*
 * Passes each debounced click on its view to AddBank1Activity.back() without the view;
 * DebouncingOnClickListener drops further clicks until it re-enables, so one burst calls back
 * once.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddBank1BackListener extends DebouncingOnClickListener {
  final AddBank1Activity$$ViewBinder binder;
  final AddBank1Activity activity;

  AddBank1BackListener(
      AddBank1Activity$$ViewBinder binder, AddBank1Activity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.back(
    );
  }
}
