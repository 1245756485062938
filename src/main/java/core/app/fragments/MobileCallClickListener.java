/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener. Each click that gets
 * through calls the detail fragment's mobie method.
 */
package core.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileCallClickListener extends DebouncingOnClickListener {
    final PersonDetailInfoFragment$$ViewBinder binder;
    final PersonDetailInfoFragment fragment;

    MobileCallClickListener(PersonDetailInfoFragment$$ViewBinder binder, PersonDetailInfoFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.mobie();
    }
}
