/*
 * Takes a six-digit trade password from an on-screen keypad. Each key appends a digit to pwdBuffer
 * or removes the last one, and updatePwdImage then shows the image for the current length. The
 * sixth digit sends the password with setPassword, and SetTradePwdObserver handles the reply on
 * the main thread.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstTradePwdActivity extends MyActivity {

    @Bind(R.id.input_trade_pwd)
    ImageView input_trade_pwd;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the digits typed so far, in order. Its length chooses the image in updatePwdImage.
     */
    StringBuffer pwdBuffer=new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_trade_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tv_title.setText("初始化交易密码");
    }

    /**
     * Every digit key appends one character and refreshes the image. There is no cap here, so the
     * buffer can grow past six.
     */
    @OnClick(R.id.btn0)
    void btn0(){
        pwdBuffer.append("0");
        updatePwdImage();
    }

    @OnClick(R.id.btn1)
    void btn1(){
        pwdBuffer.append("1");
        updatePwdImage();
    }

    @OnClick(R.id.btn2)
    void btn2(){
        pwdBuffer.append("2");
        updatePwdImage();
    }

    @OnClick(R.id.btn3)
    void btn3(){
        pwdBuffer.append("3");
        updatePwdImage();
    }

    @OnClick(R.id.btn4)
    void btn4(){
        pwdBuffer.append("4");
        updatePwdImage();
    }

    @OnClick(R.id.btn5)
    void btn5(){
        pwdBuffer.append("5");
        updatePwdImage();
    }

    @OnClick(R.id.btn6)
    void btn6(){
        pwdBuffer.append("6");
        updatePwdImage();
    }

    @OnClick(R.id.btn7)
    void btn7(){
        pwdBuffer.append("7");
        updatePwdImage();
    }

    @OnClick(R.id.btn8)
    void btn8(){
        pwdBuffer.append("8");
        updatePwdImage();
    }

    @OnClick(R.id.btn9)
    void btn9(){
        pwdBuffer.append("9");
        updatePwdImage();
    }

    @OnClick(R.id.delete)
    void delete(){
        // On an empty buffer nothing is removed, but the image is still redrawn for length 0.
        if(pwdBuffer.length()>0){
            pwdBuffer.setLength(pwdBuffer.length()-1);
        }
        updatePwdImage();

    }

    void updatePwdImage(){
        KLog.d("pwdBuffer.lenght="+pwdBuffer.length());
        int size=pwdBuffer.length();

        // Lengths 0 to 6 each pick their own image. Any longer length matches no case, so the
        // image stays as it was and nothing is sent again.
        switch (size) {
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
                // Reaching exactly six digits is the only path that calls submitTradePwd. For
                // example, typing 1,2,3,4,5,6 sends "123456".
                submitTradePwd();
                break;
        }
    }


    void submitTradePwd(){
        LoadingDialog.show("初始化交易密码");

        // The request runs on the io scheduler, and SetTradePwdObserver gets the result on the
        // main thread.
        MainApiClient.getApi().setPassword(LoginControl.getToken(), LoginControl.getUserId(), pwdBuffer.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new SetTradePwdObserver(this));
    }

    /**
     * Launches from the main activity and passes no extras.
     */
    public static void start(){
        Intent intent=new Intent(YActivityM.getMainActivity(),FirstTradePwdActivity.class);
        YActivityM.getMainActivity().startActivity(intent);
    }

}
