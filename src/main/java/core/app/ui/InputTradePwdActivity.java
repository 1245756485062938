/*
 * Collects a six-digit trade password from an on-screen keypad and verifies it with the server.
 * Each digit key appends to pwdBuffer and delete removes the last character. After every change
 * updatePwdImage shows the image for the number of digits typed, and at six it sends the token,
 * user id and digits through MainApiClient, with TradePwdVerifyObserver receiving the result on
 * the main thread. startWithCallback stores the caller's callback in a static field before
 * launching the screen.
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
import core.app.network.MainApiClient;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InputTradePwdActivity extends MyActivity {
    @Bind(R.id.input_trade_pwd)
    ImageView input_trade_pwd;
    /**
     * Holds the typed digits in order; its length picks the image.
     */
    StringBuffer pwdBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_trade_pwd);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn0)
    void btn0() {
        pwdBuffer.append("0");
        updatePwdImage();
    }

    @OnClick(R.id.btn1)
    void btn1() {
        pwdBuffer.append("1");
        updatePwdImage();
    }

    @OnClick(R.id.btn2)
    void btn2() {
        pwdBuffer.append("2");
        updatePwdImage();
    }

    @OnClick(R.id.btn3)
    void btn3() {
        pwdBuffer.append("3");
        updatePwdImage();
    }

    @OnClick(R.id.btn4)
    void btn4() {
        pwdBuffer.append("4");
        updatePwdImage();
    }

    @OnClick(R.id.btn5)
    void btn5() {
        pwdBuffer.append("5");
        updatePwdImage();
    }

    @OnClick(R.id.btn6)
    void btn6() {
        pwdBuffer.append("6");
        updatePwdImage();
    }

    @OnClick(R.id.btn7)
    void btn7() {
        pwdBuffer.append("7");
        updatePwdImage();
    }

    @OnClick(R.id.btn8)
    void btn8() {
        pwdBuffer.append("8");
        updatePwdImage();
    }

    @OnClick(R.id.btn9)
    void btn9() {
        pwdBuffer.append("9");
        updatePwdImage();
    }

    @OnClick(R.id.delete)
    void delete() {
        // On an empty buffer nothing is removed, but the image is still refreshed to the zero
        // state.
        if (pwdBuffer.length() > 0) {
            pwdBuffer.setLength(pwdBuffer.length() - 1);
        }
        updatePwdImage();
    }

    void updatePwdImage() {
        KLog.d("pwdBuffer.lenght=" + pwdBuffer.length());
        // Example: typing 1,2,3,4,5,6 gives lengths 1 to 6, and the sixth key shows ic_trade_pwd_6
        // and verifies "123456". A seventh key press gives length 7, which matches no case, so the
        // image stays and no new verification starts.
        switch (pwdBuffer.length()) {
            case 0:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_0);
                break;
            case 1:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_1);
                break;
            case 2:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_2);
                break;
            case 3:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_3);
                break;
            case 4:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_4);
                break;
            case 5:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_5);
                break;
            case 6:
                input_trade_pwd.setImageResource(R.mipmap.ic_trade_pwd_6);
                // all six digits entered: verify with the server
                verifyTradePwd();
                break;
        }
    }

    void verifyTradePwd() {
        // The dialog is shown before the request; the call runs on the I/O scheduler and its
        // result reaches TradePwdVerifyObserver on the main thread.
        LoadingDialog.show("验证交易密码中");
        MainApiClient
                .getApi()
                .verifyPassword(LoginControl.getToken(), LoginControl.getUserId(), pwdBuffer.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradePwdVerifyObserver(this));
    }

    /**
     * Static, so it outlives any activity instance and holds only the most recent caller's
     * callback.
     */
    public static Action1<HttpResult<Object>> resultCallback;

    public static void startWithCallback(Action1<HttpResult<Object>> action1) {
        Intent intent = new Intent(YActivityM.getMainActivity(), InputTradePwdActivity.class);
        // Assigned before startActivity so it is in place by the time the new screen runs.
        resultCallback = action1;
        YActivityM.getMainActivity().startActivity(intent);
    }

}
