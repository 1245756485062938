/*
 * Debounced click handler that calls CardImageUploadActivity.cardFornt() for each accepted tap,
 * dropping rapid repeats.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardImageUploadFrontListener extends DebouncingOnClickListener {
  final CardImageUploadActivity$$ViewBinder binder;
  final CardImageUploadActivity activity;

  CardImageUploadFrontListener(CardImageUploadActivity$$ViewBinder binder, CardImageUploadActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cardFornt();
  }
}
