/*
 * Click handler for the voucher sending screen that forwards each click to the activity's pay
 * method. Its debouncing base class ignores quick repeat taps, so a burst of taps gives one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VouchersSendPayClickListener
        extends
        DebouncingOnClickListener {
    final VouchersSendActivity$$ViewBinder binder;
    final VouchersSendActivity activity;

    VouchersSendPayClickListener(VouchersSendActivity$$ViewBinder vouchersSendActivity$$ViewBinder, VouchersSendActivity vouchersSendActivity) {
        binder = vouchersSendActivity$$ViewBinder;
        activity = vouchersSendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.pay();
    }
}
