/*
 * Debounced click handler that sends each click that gets through to
 * MerChantServiceFragment.submit. ButterKnife's debouncing drops taps that come in while an
 * earlier click is still pending.
 */
package core.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitServiceClickListener extends DebouncingOnClickListener {
    final MerChantServiceFragment$$ViewBinder binder;
    final MerChantServiceFragment fragment;

    SubmitServiceClickListener(MerChantServiceFragment$$ViewBinder binder, MerChantServiceFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.submit();
    }
}
