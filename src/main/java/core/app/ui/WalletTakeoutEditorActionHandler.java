/*
 * Hides the soft keyboard for et_total when the takeout screen's keyboard reports IME_ACTION_NEXT;
 * any other editor action has no effect. Unlike the putin handler, nothing is logged.
 */
package core.app.ui;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import core.android.utils.ABAppUtil;

import rx.functions.Action1;

class WalletTakeoutEditorActionHandler implements Action1 {

    final WalletTakeoutActivity activity;

    WalletTakeoutEditorActionHandler(WalletTakeoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleEditorAction((TextViewEditorActionEvent) o);
    }

    public void handleEditorAction(TextViewEditorActionEvent event) {
        if (EditorInfo.IME_ACTION_NEXT == event.actionId()) {
            ABAppUtil.hideSoftInput(activity, activity.et_total);
        }
    }

}
