/*
 * Click handler that is built with the view binder and CustomerUpdateActivity; a tap calls the
 * activity's back method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerUpdateBackClickListener extends DebouncingOnClickListener {
    final CustomerUpdateActivity$$ViewBinder binder;
    final CustomerUpdateActivity target;

    CustomerUpdateBackClickListener(CustomerUpdateActivity$$ViewBinder binder, CustomerUpdateActivity customerUpdateActivity) {
        this.binder = binder;
        this.target = customerUpdateActivity;
    }

    /**
     * doClick is overridden rather than onClick, so the base class debounce runs before back is
     * reached.
     */
    @Override
    public void doClick(View view) {
        this.target.back();
    }
}
