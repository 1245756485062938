/*
 * Runs phone-code login: the user enters a number, requests an SMS or voice code, types it, and
 * submits once the agreement is checked. onCreate sets a callback on SMSUtil and registers its
 * observer, and onDestroy calls SMSUtil.ondestory. The first send requests an SMS code directly;
 * later sends open an option sheet to choose SMS or voice, with sendCount tracking which applies.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.thread.ThreadPool;
import core.android.utils.SMSUtil;
import core.app.account.LoginManager;
import core.app.constant.IntentKeys;
import core.app.dialog.OptionSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 登录
 */
public class LoginActivity extends MyActivity {

    @Bind(R.id.et_tele)
    EditText et_tele;
    @Bind(R.id.et_code)
    EditText et_code;

    @Bind(R.id.tv_code)
    TextView tv_code;

    @Bind(R.id.rbtn_agree)
    RadioButton rbtn_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon);
        ButterKnife.bind(this);
        setupTitleBar();
        // smscallback is a static field of SMSUtil, so it keeps a reference to this activity after
        // onCreate returns.
        SMSUtil.smscallback = new LoginSmsCodeAction(this);
        SMSUtil.regestierSMSObserver();
        setupEditorActions();
    }


    private void setupEditorActions() {
        et_tele.setOnEditorActionListener(new LoginSendCodeEditorAction(this));
        et_code.setOnEditorActionListener(new LoginEditorAction(this));
    }

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("手机验证");
    }

    @OnClick(R.id.tv_bottom)
    void voiceBtn() {
        sendVoiceCode();
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_protocol)
    void protocol() {
        Html5Activity.startWithUrl(IntentKeys.xiyiGuideUrl);
    }


    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_code)
    void sendCode() {
        // Only emptiness is checked, not the format. sendCount rises on each tap with a non-empty
        // number, so taps 1, 2 and 3 give sendSmsCode, then the sheet, then the sheet again.
        if (!TextUtils.isEmpty(et_tele.getText().toString())) {
            if (sendCount > 0) {
                sendSms();
            } else {
                sendSmsCode();
            }
            sendCount++;
        } else {
            Snackbar.make(et_tele, "手机号码不正确", Snackbar.LENGTH_SHORT).show();
        }
    }

    int sendCount = 0;

    /**
     * The sheet's labels, passed in this order (SMS first, then voice) with LoginCodeTypeAction to
     * showOptions.
     */
    List<String> codeTypes = new ArrayList<String>(Arrays.asList("短信获取验证码", "语音播报验证码"));

    void sendSms() {
        OptionSheetDialogFragment.showOptions(codeTypes, new LoginCodeTypeAction(this));
    }

    void startCountdown() {
        // This delayed main-thread post is separate from LoginManager.startCountdown on tv_code,
        // which both send methods call first.
        ThreadPool.gomain(new LoginFocusRunnable(this), 1000L);
    }

    /**
     * 手机验证码
     */
    void sendSmsCode() {
        // The second argument picks delivery: 1 here for SMS, and 2 in sendVoiceCode for voice.
        LoginManager.requestSmsCode(et_tele.getText().toString(), 1);
        LoginManager.startCountdown(tv_code);
        // Only the SMS path calls hasSMSPermission; sendVoiceCode skips it.
        SMSUtil.hasSMSPermission();
        startCountdown();
    }

    void sendVoiceCode() {
        LoginManager.requestSmsCode(et_tele.getText().toString(), 2);
        LoginManager.startCountdown(tv_code);
        startCountdown();
    }

    @OnClick(R.id.btn_submit)
    void login() {
        // The number is saved before login is attempted, so it is kept even if login then fails.
        // Without the agreement checked, nothing is saved or sent.
        if (rbtn_agree.isChecked()) {
            LoginControl.saveAccount(et_tele.getText().toString());
            LoginManager.getInstance().login(et_code.getText().toString());
        } else {
            T.s("请勾选协议!");
        }
    }

    public static void start() {
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), LoginActivity.class));
    }

    /**
     * True between onResume and onPause; each override sets it before calling super.
     */
    boolean resumed;

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        SMSUtil.ondestory();
        super.onDestroy();
    }
}
