/*
 * Subscribed to a text field's editor actions, it submits the collection form when the action id
 * matches the one tested below. Every other action is ignored.
 */
package core.app.ui;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

class CollectionEditorActionListener implements Action1<TextViewEditorActionEvent> {
    final CollectionMoneyActivity activity;

    CollectionEditorActionListener(CollectionMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(TextViewEditorActionEvent event) {
        this.onEditorAction(event);
    }

    public void onEditorAction(TextViewEditorActionEvent event) {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (5 == event.actionId()) {
            this.activity.submit();
        }

    }
}
