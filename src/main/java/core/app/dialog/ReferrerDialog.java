/*
 * Non-cancelable, title-less DialogFragment that asks for a referrer's phone number. Typing eleven
 * characters triggers verifyReferrer, which looks the number up with getOtherUser and shows the
 * name; the positive button triggers bindReferrer, which saves the relation with saveRelation.
 * Both requests run on the io scheduler, deliver on the main thread, and show a LoadingDialog
 * first that their observers close. A static field holds the shown instance, and close, cancel and
 * the negative button clear it.
 */
package core.app.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.network.MainApiClient;
import core.app.account.LoginManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReferrerDialog extends DialogFragment {
    EditText phoneInput;
    TextView nameText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);//按黑色区域无效

        View view = inflater.inflate(R.layout.dialog_service_mobile2, container);
        bindViews(view);
        bindClicks(view);
        return view;
    }

    final void bindReferrer() {
        String phone = phoneInput.getText().toString();
        // An empty field passes a prompt to T.s and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            T.s("请输入推荐人手机号");
        } else {
            LoadingDialog.show("确认推荐人");
            // Reads the token and id from LoginManager.currentUser, so a current user must be set
            // before this dialog is used.
            MainApiClient.getApi().saveRelation(LoginManager.currentUser.access_token, LoginManager.currentUser.id, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReferrerBindObserver(this));
        }
    }

    final void verifyReferrer() {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            T.s("请输入推荐人手机号");
        } else {
            LoadingDialog.show("校验推荐人信息");
            MainApiClient.getApi().getOtherUser(LoginManager.currentUser.access_token, LoginManager.currentUser.id, phone, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReferrerVerifyObserver(this));
        }
    }

    private void bindViews(View root) {
        phoneInput = (EditText) root.findViewById(R.id.tv_tele);
        nameText = (TextView) root.findViewById(R.id.tv_name);

        // Subscribed at view creation; textChanges emits the current text at once, which is empty
        // here and below the length check.
        RxTextView.textChanges(phoneInput).subscribe(new PhoneLengthAction(this));
    }

    void bindClicks(View root) {
        RxView.clicks(root.findViewById(R.id.btn_negative)).subscribe(new CancelClickObserver(this));
        RxView.clicks(root.findViewById(R.id.btn_positive)).subscribe(new ConfirmClickAction(this));
    }

    private static ReferrerDialog shownDialog;

    public static void show() {
        if (shownDialog == null) {
            shownDialog = new ReferrerDialog();
            // The fixed tag is only a label; the static field, not the fragment manager, decides
            // whether a dialog is already shown.
            shownDialog.show(YActivityM.getInstance().get().getFragmentManager(), "servicemobile");
        }
    }

    public static void close() {
        if (shownDialog != null) {
            shownDialog.dismissAllowingStateLoss();
            shownDialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        close();
    }
}
