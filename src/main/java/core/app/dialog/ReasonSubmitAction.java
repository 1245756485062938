package core.app.dialog;

import android.text.TextUtils;

import core.android.log.T;
import core.app.account.ServiceSwitchHelper;

import rx.functions.Action1;

class ReasonSubmitAction implements Action1<Void> {


    final PauseClientDialogFragment dialog;

    ReasonSubmitAction(PauseClientDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onSubmit(aVoid);
    }

    public void onSubmit(Void aVoid) {
        String reason =dialog.editText.getText().toString();
        // Empty text only shows a toast and keeps the dialog open.
        if (TextUtils.isEmpty(reason)) {
            T.s("请输入理由");
        } else {
            // The reason is stored in ServiceSwitchHelper before stopService is called. This action does not
            // dismiss the dialog.
            ServiceSwitchHelper.reason = reason;
            ServiceSwitchHelper.stopService();
        }
    }
}
