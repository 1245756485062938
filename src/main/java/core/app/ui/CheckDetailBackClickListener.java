/*
 * Debounced click handler for CheckDetailActivity. Each accepted click calls back(), and rapid
 * repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckDetailBackClickListener extends DebouncingOnClickListener {
    final CheckDetailActivity$$ViewBinder binder;
    final CheckDetailActivity activity;

    CheckDetailBackClickListener(CheckDetailActivity$$ViewBinder binder, CheckDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
