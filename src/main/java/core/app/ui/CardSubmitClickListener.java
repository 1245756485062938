/*
 * Debounced click handler for CardImageUploadActivity. Each accepted click calls submit(), so
 * repeated quick taps cannot start several submits at once.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardSubmitClickListener extends DebouncingOnClickListener {
    final CardImageUploadActivity$$ViewBinder binder;
    final CardImageUploadActivity activity;

    CardSubmitClickListener(CardImageUploadActivity$$ViewBinder binder, CardImageUploadActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.submit();
    }
}
