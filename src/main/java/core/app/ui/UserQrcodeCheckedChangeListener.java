package core.app.ui;

import android.text.TextUtils;
import android.widget.CompoundButton;

/**
 * Checked shows the full name and number; unchecked shows masked copies of both.
 */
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
            activity.tv_name.setText(activity.pendingText);
            activity.tv_tele.setText(activity.shareUrl);
        } else {

            // If either value is empty, the labels keep whatever they showed before.
            if (!TextUtils.isEmpty(activity.pendingText) && !TextUtils.isEmpty(activity.shareUrl)) {
                // Keeps the first character and stars the rest, so "abc" becomes "a**".
                String name = activity.pendingText.substring(0, 1);
                for (int i = 1; i < activity.pendingText.length(); i++) {
                    name += "*";
                }
                // shareUrl needs at least 7 characters, or substring throws.
                String tele = activity.shareUrl.substring(3, 7);
                // replace masks every occurrence of that 4-character run, for example
                // "12345678901" becomes "123****8901".
                tele = activity.shareUrl.replace(tele, "****");
                activity.tv_name.setText(name);
                activity.tv_tele.setText(tele);
            }
        }
    }
}
