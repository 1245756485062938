/*
 * Watches editor actions from the putin screen's keyboard and logs each event. When the action is
 * IME_ACTION_NEXT, it hides the soft keyboard for et_total.
 */
package core.app.ui;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import core.android.log.KLog;
import core.android.utils.ABAppUtil;

import rx.functions.Action1;

class WalletPutinEditorActionHandler implements Action1 {

    final WalletPutinActivity activity;

    WalletPutinEditorActionHandler(WalletPutinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleEditorAction((TextViewEditorActionEvent) o);
    }

    public void handleEditorAction(TextViewEditorActionEvent event) {
        KLog.d(event);
        // Other action ids are only logged and change nothing else.
        if (EditorInfo.IME_ACTION_NEXT == event.actionId()) {
            ABAppUtil.hideSoftInput(activity, activity.et_total);
        }
    }

}
