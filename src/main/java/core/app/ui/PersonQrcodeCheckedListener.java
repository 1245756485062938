/*
 * Switches the name and phone shown on the QR code screen between full text when checked and a
 * masked form when unchecked.
 */
package core.app.ui;

import android.text.TextUtils;
import android.widget.CompoundButton;

class PersonQrcodeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PersonQrcodeActivity activity;

    PersonQrcodeCheckedListener(PersonQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {//设置为公开
            activity.tv_name.setText(activity.customerName);
            activity.tv_tele.setText(activity.customerMobile);
        } else {//设置为隐藏
            // Masking runs only when both values are non-empty; otherwise the views keep whatever
            // they showed before.
            if (!TextUtils.isEmpty(activity.customerName) && !TextUtils.isEmpty(activity.customerMobile)) {
                // Keeps the first character and adds one star per remaining character, e.g.
                // "Alice" becomes "A****".
                String name = activity.customerName.substring(0, 1);
                for (int i = 1; i < activity.customerName.length(); i++) {
                    name += "*";
                }
                // Keeps the first 3 characters and everything from index 7, e.g. "13812345678"
                // becomes "138****5678"; a number shorter than 7 characters makes substring throw.
                String tel = activity.customerMobile.substring(0, 3) + "****" + activity.customerMobile.substring(7);//中间4个*
                activity.tv_name.setText(name);
                activity.tv_tele.setText(tel);
            }
        }
    }
}
