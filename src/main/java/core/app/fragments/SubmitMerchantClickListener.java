/*
 * Debounced click handler that sends each click that gets through to
 * MerChantRecordFragment.submitMerchant. ButterKnife's debouncing drops taps that come in while an
 * earlier click is still pending.
 */
package core.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitMerchantClickListener extends DebouncingOnClickListener {
    final MerChantRecordFragment$$ViewBinder binder;
    final MerChantRecordFragment fragment;

    SubmitMerchantClickListener(MerChantRecordFragment$$ViewBinder binder, MerChantRecordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.submitMerchant();
    }
}
