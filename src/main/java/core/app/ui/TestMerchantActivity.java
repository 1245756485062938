/*
 * Screen with inputs for a login number, a name, an ID number and a referral number, plus buttons
 * for login, card image upload, video capture and certification submit. The login button saves the
 * typed account and calls the login API with it. submit copies the inputs into static fields on
 * RealNameAuthHelper, and validateAndSubmit checks them before calling the certification API.
 * Because the values live in static fields, validateAndSubmit can run without this activity, using
 * whatever the uploads have stored there.
 */
package core.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.application.BaseAppCompatActivity;
import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestMerchantActivity extends BaseAppCompatActivity {
    @Bind(R.id.test_mobile)
    EditText loginMobile;
    @Bind(R.id.test_service_mobile)
    EditText serviceMobile;
    @Bind(R.id.test_card_name)
    EditText test_card_name;
    @Bind(R.id.test_card_number)
    EditText test_card_number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_merchant);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.test_login)
    void loginclick(){
        String account = loginMobile.getText().toString();
        // The account must be saved before loginTestAccount runs, because that call reads it back
        // through LoginControl.getAccount.
        LoginControl.saveAccount(account);
        T.s("登录手机号:" + account);
        loginTestAccount();
    }
    @OnClick(R.id.test_card_3img)
    void card(){
        CardImageUploadActivity.launch();
    }



    @OnClick(R.id.test_video)
    void uploadFile(){
        ActionPhotoActivity.start(3,new VideoUploadAction(this));
    }

    @OnClick(R.id.test_submit)
    void submit(){
        // Values are copied as typed with no trimming, so input made only of spaces passes the
        // emptiness checks below.
        RealNameAuthHelper.realName = test_card_name.getText().toString();
        RealNameAuthHelper.idNumber = test_card_number.getText().toString();
        RealNameAuthHelper.referralCode = serviceMobile.getText().toString();
        validateAndSubmit();
    }
    /**
     * Static, so it can be called from elsewhere once RealNameAuthHelper is filled. Name, ID
     * number and video URL are required, and the first missing one stops with a message.
     */
    public static void validateAndSubmit(){
        if(TextUtils.isEmpty(RealNameAuthHelper.realName)){
            T.s("请先填写身份证姓名");
            return;
        }

        if(TextUtils.isEmpty(RealNameAuthHelper.idNumber)){
            T.s("请先填写身份证号码");
            return;
        }

        if(TextUtils.isEmpty(RealNameAuthHelper.videoUrl)){
            T.s("请先拍摄认证视频");
            return;
        }

        // Missing photo URLs are only logged and do not block the call; the request sends whatever
        // these fields hold, which may be empty or null.
        if(TextUtils.isEmpty(RealNameAuthHelper.frontUploadUrl)){
            KLog.d("身份证正面面照正在上传");
        }

        if(TextUtils.isEmpty(RealNameAuthHelper.backUploadUrl)){
            KLog.d("身份证反面照正在上传");
        }

        if(TextUtils.isEmpty(RealNameAuthHelper.holdUploadUrl)){
            KLog.d("身份证手持照正在上传");
        }

        LoadingDialog.show("正在提交实名认证");
        MainApiClient.getApi().submitCertification(
                LoginControl.getToken(),
                LoginControl.getUserId(),
                RealNameAuthHelper.realName,
                RealNameAuthHelper.idNumber,
                RealNameAuthHelper.frontUploadUrl,
                RealNameAuthHelper.backUploadUrl,
                RealNameAuthHelper.holdUploadUrl,
                RealNameAuthHelper.videoUrl,
                RealNameAuthHelper.referralCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealNameAuthObserver());
    }


    public void loginTestAccount(){
        LoadingDialog.show("登录中");
        // Logs in with the saved account, a fixed code string and two numeric arguments passed
        // through unchanged; the result reaches TestMerchantLoginObserver on the main thread.
        MainApiClient.getApi().login(LoginControl.getAccount(), 1, 2,"TEST_LOGIN_CODE")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TestMerchantLoginObserver(this));
    }

}
