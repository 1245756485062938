/*
 * Click handler for the voucher sending screen that forwards each click to the activity's
 * btn_account method. Its ButterKnife debouncing base class drops rapid repeat taps, so one burst
 * gives one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VouchersSendAccountClickListener
        extends
        DebouncingOnClickListener {
    final VouchersSendActivity$$ViewBinder binder;
    final VouchersSendActivity activity;

    VouchersSendAccountClickListener(VouchersSendActivity$$ViewBinder vouchersSendActivity$$ViewBinder, VouchersSendActivity vouchersSendActivity) {
        binder = vouchersSendActivity$$ViewBinder;
        activity = vouchersSendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_account();
    }
}
