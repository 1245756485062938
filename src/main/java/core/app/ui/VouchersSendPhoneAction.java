/*
 * Rx consumer of the phone input text on the voucher sending screen.
 */
package core.app.ui;

import rx.functions.Action1;

class VouchersSendPhoneAction
        implements
        Action1<CharSequence> {
    final VouchersSendActivity activity;

    VouchersSendPhoneAction(VouchersSendActivity vouchersSendActivity) {
        activity = vouchersSendActivity;
    }

    @Override
    public void call(CharSequence charSequence) {
        handlePhoneInput(charSequence);
    }

    public void handlePhoneInput(CharSequence charSequence) {
        // Only text longer than 10 characters, that is 11 or more, triggers a lookup; shorter
        // input is ignored on each change.
        if (charSequence.length() > 10) {

            activity.checkPhoneNumber(String.valueOf(charSequence));
        }
    }
}
