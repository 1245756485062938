/*
 * Debounced click handler for CardImageUploadActivity. Each accepted click calls cardBack(), and
 * rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardBackClickListener extends DebouncingOnClickListener {
    final CardImageUploadActivity$$ViewBinder binder;
    final CardImageUploadActivity activity;

    CardBackClickListener(CardImageUploadActivity$$ViewBinder binder, CardImageUploadActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.cardBack();
    }
}
