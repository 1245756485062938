/*
 * Watches the phone-number text of QrcodeUserPayActivity and calls checkPhone with it once the
 * text is longer than ten characters.
 */
package core.app.ui;

import rx.functions.Action1;

class UserPayTeleChangeAction implements Action1<CharSequence> {

    final QrcodeUserPayActivity activity;

    UserPayTeleChangeAction(QrcodeUserPayActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(CharSequence tele) {

        onTeleChanged(tele);
    }

    public void onTeleChanged(CharSequence tele) {

        int teleLength = tele.length();
        // 手机号长度大于10时才校验
        if (teleLength > 10) {

            // For example, an 11-digit number is checked and a 10-character value is not. Each
            // later change that stays above ten checks again.
            activity.checkPhone(String.valueOf(tele));
        }
    }
}
