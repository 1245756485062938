/*
 * Handles the negative button: if ServiceSwitchHelper.switchView exists, it restores the running
 * state with the change listener detached, reattaches checkedListener, then closes the dialog.
 */
package core.app.dialog;

import core.app.account.ServiceSwitchHelper;

import rx.functions.Action1;

class PauseConfirmAction implements Action1<Void> {


    final PauseClientDialogFragment dialog;

    PauseConfirmAction(PauseClientDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onConfirm(aVoid);
    }

    public void onConfirm(Void aVoid) {
        if (ServiceSwitchHelper.switchView != null) {
            // 恢复开关状态时暂时移除监听，避免再次触发
            ServiceSwitchHelper.switchView.setOnCheckedChangeListener(null);
            ServiceSwitchHelper.showRunningState();
            ServiceSwitchHelper.switchView.setOnCheckedChangeListener(ServiceSwitchHelper.checkedListener);
        }
        // Dismissal happens even when switchView is null.
        PauseClientDialogFragment.dismissPauseClient();
    }
}
