/*
 * Rx action for editor-action events from CustomerManagerActivity's input. Only the IME search
 * action id triggers searchMobile; any other action, such as done or next, is ignored.
 */
package core.app.ui;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

class SearchOnEditorActionAction implements Action1<TextViewEditorActionEvent> {

    private final CustomerManagerActivity activity;

    SearchOnEditorActionAction(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(TextViewEditorActionEvent event) {
        searchOnDone(event);
    }

    /**
     * 搜索
     */
    public void searchOnDone(TextViewEditorActionEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == event.actionId()) {
            activity.searchMobile();
        }
    }

}
