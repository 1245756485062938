/*
 * Watches the referrer phone input and asks ReferrerDialog to verify the number once it is eleven
 * characters or longer.
 */
package core.app.dialog;

import rx.functions.Action1;

class PhoneLengthAction implements Action1<CharSequence> {

    final ReferrerDialog dialog;

    PhoneLengthAction(ReferrerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(CharSequence charSequence) {
        onTextChanged(charSequence);
    }

    public void onTextChanged(CharSequence charSequence) {
        // Each further change past ten characters verifies again.
        if (charSequence.length() > 10) {
            dialog.verifyReferrer();
        }
    }
}// PhoneLengthAction
