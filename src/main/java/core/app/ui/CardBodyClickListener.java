/*
 * Debounced click handler for CardImageUploadActivity. Each accepted click calls cardBody(), and
 * rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardBodyClickListener extends DebouncingOnClickListener {
    final CardImageUploadActivity$$ViewBinder binder;
    final CardImageUploadActivity activity;

    CardBodyClickListener(CardImageUploadActivity$$ViewBinder binder, CardImageUploadActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.cardBody();
    }
}
