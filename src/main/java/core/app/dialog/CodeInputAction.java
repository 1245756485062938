/*
 * Watches text changes of the code input and calls submit on its CodeInputDialog.
 */
package core.app.dialog;

import rx.functions.Action1;

class CodeInputAction implements Action1<CharSequence> {

    final CodeInputDialog countdown;

    CodeInputAction(CodeInputDialog countdown) {
        this.countdown = countdown;
    }

    @Override
    public void call(CharSequence charSequence) {
        onTextChanged(charSequence);
    }

    public void onTextChanged(CharSequence charSequence) {
        // More than five means six or longer, so a six-character code like "123456" submits at
        // once, and each further change submits again.
        if (charSequence.length() > 5) {
            countdown.submit();
        }
    }
}
