/*
 * Loads the user's profile into UserQrcodeActivity: name and mobile go to the activity's fields
 * and text views, the portrait is loaded with Glide and cropped to a circle, and the QR text is
 * passed to generateQrcode. On error it only closes the loading dialog.
 */
package core.app.ui;

import com.bumptech.glide.Glide;

import core.app.bean.HttpResult;
import core.app.bean.UserStatusBean;
import core.app.dialog.LoadingDialog;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observer;

class UserQrcodeInfoObserver
        implements
        Observer<HttpResult<UserStatusBean>> {
    final UserQrcodeActivity activity;

    UserQrcodeInfoObserver(UserQrcodeActivity userQrcodeActivity) {
        activity = userQrcodeActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
    }

    @Override
    public void onNext(HttpResult<UserStatusBean> userStatusBeanHttpResult) {
        handleUserStatus(userStatusBeanHttpResult);
    }

    public void handleUserStatus(HttpResult<UserStatusBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            // Keeping name and mobile on the activity lets the masking toggle rebuild either view
            // later without another request.
            activity.userName = result.data.userName;
            activity.userMobile = result.data.userMobile;
            activity.tv_name.setText(activity.userName);
            activity.tv_tele.setText(activity.userMobile);
            Glide.with(activity)
                    .load(result.data.userPortrait)
                    .bitmapTransform(new CropCircleTransformation(activity))
                    .into(activity.avater);
            activity.generateQrcode(result.data.userQrcode);
        }
    }

}
