/*
 * Lets the keyboard's "next" action submit the service form by calling
 * MerChantServiceFragment.submit. That is the same method the submit button's listener calls.
 * Other editor actions do nothing.
 */
package core.app.fragments;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

class SubmitServiceEditorAction implements Action1<TextViewEditorActionEvent> {
    final MerChantServiceFragment fragment;

    SubmitServiceEditorAction(MerChantServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(TextViewEditorActionEvent textViewEditorActionEvent) {
        handleEditorAction(textViewEditorActionEvent);
    }

    public void handleEditorAction(TextViewEditorActionEvent textViewEditorActionEvent) {
        if (EditorInfo.IME_ACTION_NEXT == textViewEditorActionEvent.actionId()) {
            fragment.submit();
        }
    }
}
