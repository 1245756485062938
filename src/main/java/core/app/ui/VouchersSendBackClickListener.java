/*
 * Click handler for the voucher sending screen that forwards each click to the activity's back
 * method. The debouncing base class suppresses repeat taps arriving in quick succession, so a
 * double tap gives one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VouchersSendBackClickListener
        extends
        DebouncingOnClickListener {
    final VouchersSendActivity$$ViewBinder binder;
    final VouchersSendActivity activity;

    VouchersSendBackClickListener(VouchersSendActivity$$ViewBinder vouchersSendActivity$$ViewBinder, VouchersSendActivity vouchersSendActivity) {
        binder = vouchersSendActivity$$ViewBinder;
        activity = vouchersSendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
