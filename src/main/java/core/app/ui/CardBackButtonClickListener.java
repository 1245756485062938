/*
 * Debounced click handler built with the view binder and activity. Each accepted click calls the
 * activity's back(), and DebouncingOnClickListener filters rapid repeat clicks.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardBackButtonClickListener extends DebouncingOnClickListener {
    final CardImageUploadActivity$$ViewBinder binder;
    final CardImageUploadActivity activity;

    CardBackButtonClickListener(CardImageUploadActivity$$ViewBinder binder, CardImageUploadActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
