/*
 * Sets the feedback dialog title colors, shows the feedback dialog over the main activity, then
 * shows the feedback tip; the colors are set first so that this dialog uses them.
 */
package core.app.account;

import com.pgyersdk.feedback.PgyFeedback;
import com.pgyersdk.views.PgyerDialog;

import core.android.manager.YActivityM;

import rx.functions.Action1;

final class FeedbackDialogAction implements Action1<Void> {
  FeedbackDialogAction() {
  }

  @Override public void call(Void aVoid) {
    PgyerDialog.setDialogTitleBackgroundColor("#45a4ff");
    PgyerDialog.setDialogTitleTextColor("#ffffff");
    PgyFeedback.getInstance().showDialog(YActivityM.getMainActivity());
    TipHelper.showFeedbackTip();
  }
}
