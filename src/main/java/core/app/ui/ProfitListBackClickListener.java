/*
 * Forwards a click to ProfitListActivity.TitleBarBack(); the DebouncingOnClickListener base
 * ignores repeated clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitListBackClickListener extends DebouncingOnClickListener {
    final ProfitListActivity$$ViewBinder binder;
    final ProfitListActivity activity;

    ProfitListBackClickListener(ProfitListActivity$$ViewBinder binder, ProfitListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.TitleBarBack();
    }
}
