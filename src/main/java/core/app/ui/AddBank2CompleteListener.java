/*
 * Passes each debounced click to AddBank2Activity.compelete() without the view;
 * DebouncingOnClickListener drops further clicks until it re-enables, so one burst calls compelete
 * once.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddBank2CompleteListener extends DebouncingOnClickListener {
  final AddBank2Activity$$ViewBinder binder;
  final AddBank2Activity activity;

  AddBank2CompleteListener(
      AddBank2Activity$$ViewBinder binder, AddBank2Activity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.compelete(
    );
  }
}
