/*
 * Click action for the drawer's QR code button. It opens UserQrcodeActivity from
 * MainMenuController.mainActivity, which must be non-null when the button is clicked.
 */
package core.app.account;

import android.content.Intent;

import core.app.ui.UserQrcodeActivity;

import rx.functions.Action1;

final class QrcodeClickAction implements Action1<Void> {

    @Override
    public void call(Void aVoid) {
        openQrcode(aVoid);
    }

    public void openQrcode(Void vo) {
        MainMenuController.mainActivity.startActivity(new Intent(MainMenuController.mainActivity, UserQrcodeActivity.class));
    }

}
