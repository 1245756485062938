/*
 * Reacts to keyboard editor actions from a field of MerChantAuthNameFragment. When the action is
 * "next", it shows the soft keyboard for the fragment's et_number field, using the main activity
 * as the context.
 */
package core.app.fragments;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import core.android.manager.YActivityM;
import core.android.utils.ABAppUtil;

import rx.functions.Action1;

class EditorShowKeyboardAction implements Action1<TextViewEditorActionEvent> {
    final MerChantAuthNameFragment fragment;

    EditorShowKeyboardAction(MerChantAuthNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(TextViewEditorActionEvent textViewEditorActionEvent) {
        handleEditorAction(textViewEditorActionEvent);
    }

    public void handleEditorAction(TextViewEditorActionEvent textViewEditorActionEvent) {
        // Any other action id, such as done or send, is ignored here.
        if (EditorInfo.IME_ACTION_NEXT == textViewEditorActionEvent.actionId()) {
            ABAppUtil.showSoftInput(YActivityM.getMainActivity(), fragment.et_number);
        }
    }
}
