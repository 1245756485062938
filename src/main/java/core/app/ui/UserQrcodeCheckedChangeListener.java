/*
 * Switches the QR screen between the user's full name and mobile and a masked form of both, driven
 * by a checkable control: checked shows them in full, unchecked masks them.
 */
package core.app.ui;

import android.text.TextUtils;
import android.widget.CompoundButton;

class UserQrcodeCheckedChangeListener
        implements
        CompoundButton.OnCheckedChangeListener {
    final UserQrcodeActivity activity;

    UserQrcodeCheckedChangeListener(UserQrcodeActivity userQrcodeActivity) {
        activity = userQrcodeActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.tv_name.setText(activity.userName);
            activity.tv_tele.setText(activity.userMobile);
        } else {

            // If either value is empty, the masked branch does nothing, so the text already on
            // screen stays.
            if (!TextUtils.isEmpty(activity.userName) && !TextUtils.isEmpty(activity.userMobile)) {
                // Keeps the first character and replaces each remaining one with an asterisk; for
                // example a four-character name becomes its first character followed by three
                // asterisks.
                String name = activity.userName.substring(0, 1);
                for (int i = 1; i < activity.userName.length(); i++) {
                    name += "*";
                }
                // userMobile needs at least 7 characters, or substring throws. Characters 4 to 7 are
                // masked, for example "12345678901" becomes "123****8901".
                String tele = activity.userMobile.substring(0, 3) + "****" + activity.userMobile.substring(7);
                activity.tv_name.setText(name);
                activity.tv_tele.setText(tele);
            }
        }
    }
}
