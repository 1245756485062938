/*
 * Click handler that is built with the view binder and CustomerUpdateActivity; a tap calls the
 * activity's submit method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerUpdateSubmitClickListener extends DebouncingOnClickListener {
    final CustomerUpdateActivity$$ViewBinder binder;
    final CustomerUpdateActivity target;

    CustomerUpdateSubmitClickListener(CustomerUpdateActivity$$ViewBinder binder, CustomerUpdateActivity customerUpdateActivity) {
        this.binder = binder;
        this.target = customerUpdateActivity;
    }

    /**
     * doClick is overridden rather than onClick, so taps that arrive before the base class
     * re-enables clicks never reach submit.
     */
    @Override
    public void doClick(View view) {
        this.target.submit();
    }
}
