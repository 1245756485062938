/*
 * Copies the shown customer's mobile number to the clipboard as plain text, then confirms with a
 * toast.
 */
package core.app.fragments;

import android.content.ClipData;
import android.view.View;

import core.android.log.T;
import core.android.utils.ABIOUtil;

class CopyMobileClickListener implements View.OnClickListener {
    final PersonDetailInfoFragment fragment;

    CopyMobileClickListener(PersonDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clip label is only the current time in milliseconds. The number itself travels in
        // the clip's text.
        ClipData clipData = ClipData.newPlainText(String.valueOf(System.currentTimeMillis()), fragment.customer.mobile);
        ABIOUtil.copy(clipData);
        T.s("手机号码已复制到剪贴板");
    }
}
