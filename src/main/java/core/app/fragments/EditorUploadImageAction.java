/*
 * Reacts to keyboard editor actions in MerChantAuthNameFragment. It calls the fragment's
 * uploadImage when the action is "next" and ignores every other action id.
 */
package core.app.fragments;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

class EditorUploadImageAction implements Action1<TextViewEditorActionEvent> {
    final MerChantAuthNameFragment fragment;

    EditorUploadImageAction(MerChantAuthNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(TextViewEditorActionEvent textViewEditorActionEvent) {
        // call only delegates, so handleEditorAction can also be invoked directly with an event.
        handleEditorAction(textViewEditorActionEvent);
    }

    public void handleEditorAction(TextViewEditorActionEvent textViewEditorActionEvent) {
        if (EditorInfo.IME_ACTION_NEXT == textViewEditorActionEvent.actionId()) {
            fragment.uploadImage();
        }
    }

}
