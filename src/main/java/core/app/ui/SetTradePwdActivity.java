/*
 * Six-digit keypad for setting the trade password. Each key click edits pwdBuffer and then calls
 * updatePwdIndicator, which shows the image for the current length and submits when the length is
 * exactly six. The submit step sends the login token, the user id, the code passed through start
 * and the typed digits to modifyPassword. The call runs on the io scheduler, and its result
 * reaches TradePwdSetObserver on the main thread.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetTradePwdActivity extends MyActivity {


    @Bind(R.id.input_trade_pwd)
    ImageView input_trade_pwd;

    /**
     * Holds the digits typed so far, in order; nothing here caps its length.
     */
    StringBuffer pwdBuffer = new StringBuffer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_trade_pwd);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn0)
    void btn0() {
        pwdBuffer.append("0");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn1)
    void btn1() {
        pwdBuffer.append("1");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn2)
    void btn2() {
        pwdBuffer.append("2");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn3)
    void btn3() {
        pwdBuffer.append("3");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn4)
    void btn4() {
        pwdBuffer.append("4");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn5)
    void btn5() {
        pwdBuffer.append("5");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn6)
    void btn6() {
        pwdBuffer.append("6");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn7)
    void btn7() {
        pwdBuffer.append("7");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn8)
    void btn8() {
        pwdBuffer.append("8");
        updatePwdIndicator();
    }

    @OnClick(R.id.btn9)
    void btn9() {
        pwdBuffer.append("9");
        updatePwdIndicator();
    }

    @OnClick(R.id.delete)
    void delete() {
        // Delete on an empty buffer removes nothing but still refreshes the image to the zero
        // state.
        if (pwdBuffer.length() > 0)
            pwdBuffer.setLength(pwdBuffer.length() - 1);
        updatePwdIndicator();
    }

    /**
     * Example: after 1,2,3,4,5 the length is 5 and ic_trade_pwd_5 shows; pressing 6 makes the
     * length 6, shows ic_trade_pwd_6 and submits. A delete followed by another digit brings the
     * length back to 6 and submits again. A seventh digit falls to default, which leaves the image
     * as it is and submits nothing.
     */
    void updatePwdIndicator() {
        KLog.d("pwdBuffer.lenght="
                + pwdBuffer.length());
        switch (pwdBuffer.length()) {
            case 6:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_6);
                // The image is set before the submit so the full indicator is already on screen
                // when the loading dialog opens.
                submitTradePwd();
                break;
            case 5:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_5);
                break;
            case 4:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_4);
                break;
            case 3:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_3);
                break;
            case 2:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_2);
                break;
            case 1:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_1);
                break;
            case 0:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_0);
                break;

            default:
                break;
        }
    }


    void submitTradePwd() {
        LoadingDialog.show("正在修改交易密码中");
        // getStringExtra returns null when the activity was launched without this extra, which
        // happens whenever start was not used.
        String code = getIntent().getStringExtra(IntentKeys.codeExtra);
        MainApiClient.getApi().modifyPassword(LoginControl.getToken(),
                LoginControl.getUserId(), code, pwdBuffer.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradePwdSetObserver(this));
    }


    /**
     * Launches from the main activity held by YActivityM, so that activity must exist when this is
     * called.
     */
    public static void start(String code) {
        Intent it = new Intent(YActivityM.getMainActivity(),
                SetTradePwdActivity.class);
        it.putExtra(IntentKeys.codeExtra, code);
        YActivityM.getMainActivity().startActivity(it);
    }

}
