/*
 * Click handler that is built with the view binder and Html5Activity; a tap calls the activity's
 * share method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Html5ShareClickListener extends DebouncingOnClickListener {
    final Html5Activity$$ViewBinder binder;
    final Html5Activity target;

    Html5ShareClickListener(Html5Activity$$ViewBinder binder, Html5Activity html5Activity) {
        this.binder = binder;
        this.target = html5Activity;
    }

    /**
     * Overriding doClick keeps the base class debounce, so a quick repeat tap does not reach share
     * again.
     */
    @Override
    public void doClick(View view) {
        this.target.share();
    }
}
