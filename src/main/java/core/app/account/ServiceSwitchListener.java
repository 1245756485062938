/*
 * Turning the switch on sends a resume request at once; turning it off only opens the pause dialog
 * and sends nothing here.
 */
package core.app.account;

import android.widget.CompoundButton;

import core.app.dialog.PauseClientDialogFragment;

final class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
  ServiceSwitchListener() {
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    if (isChecked) {
      ServiceSwitchHelper.resumeService();
    } else {
      //弹出对话框
      PauseClientDialogFragment.showPauseClient();
    }
  }
}
