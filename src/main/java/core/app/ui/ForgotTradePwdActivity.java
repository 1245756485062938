/*
 * Resets a forgotten trade password after checking identity. btn_submit reads the name, ID number
 * and phone, stops at the first empty one, then sends them with verifyUser. SendCodeObserver
 * receives the reply on the main thread. verifyIdentity opens the code-input dialog, with actions
 * built on this activity for resending and for the entered code.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import core.app.dialog.CodeInputDialog;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotTradePwdActivity extends MyActivity {

    @Bind(R.id.et_name)
    EditText et_name;

    @Bind(R.id.et_number)
    EditText et_number;

    @Bind(R.id.et_tele)
    EditText et_tele;


    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_trade_pwd);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @OnClick(R.id.btn_submit)
    void btn_submit() {
        // Each value is trimmed first, so input of only spaces counts as empty.
        String name = et_name.getText().toString().trim();
        String number = et_number.getText().toString().trim();
        String tele = et_tele.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            // All three messages use et_name as the anchor view, whichever field is empty.
            Snackbar.make(et_name, "请输入身份证上姓名", Snackbar.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(number)) {
            Snackbar.make(et_name, "请输入身份证号码", Snackbar.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(tele)) {
            Snackbar.make(et_name, "请输入手机号码", Snackbar.LENGTH_LONG).show();
            return;
        }

        // The loading dialog is shown only after all three fields pass the checks.
        LoadingDialog.show("正在验证身份信息");
        MainApiClient.getApi().verifyUser(LoginControl.getToken(), LoginControl.getUserId(), name, number, tele)
                .subscribeOn
                        (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                      SendCodeObserver(this));
    }


    /**
     * Builds a ForgotSubmitAction and a SetTradePwdAction, each with this activity, and passes
     * them to the code-input dialog.
     */
    void verifyIdentity() {
        CodeInputDialog.showDialog(new ForgotSubmitAction(this), new SetTradePwdAction
                (this));
    }


    private void initTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("忘记交易密码");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }


    /**
     * Starts from the main activity with no extras.
     */
    public static void start() {
        Intent intent = new Intent(YActivityM.getMainActivity(), ForgotTradePwdActivity.class);
        YActivityM.getMainActivity().startActivity(intent);
    }


}
