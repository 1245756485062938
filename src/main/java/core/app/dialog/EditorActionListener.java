/*
 * Hides the soft keyboard for PauseClientDialogFragment's editText on any editor action, whatever
 * its action id; call only forwards to onEditorAction.
 */
package core.app.dialog;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import core.android.utils.ABAppUtil;

import rx.functions.Action1;

class EditorActionListener implements Action1<TextViewEditorActionEvent> {


    final PauseClientDialogFragment dialog;

    EditorActionListener(PauseClientDialogFragment dialog) {
        this.dialog = dialog;
    }


    @Override
    public void call(TextViewEditorActionEvent textViewEditorActionEvent) {
        onEditorAction(textViewEditorActionEvent);
    }

    public void onEditorAction(TextViewEditorActionEvent event) {
        ABAppUtil.hideSoftInput(dialog.getActivity(), dialog.editText);
    }
}
