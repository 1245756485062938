/*
 * A non-cancelable full-screen dialog takes a verification code. Construction looks up its views,
 * subscribes the click and text-change streams to small action classes that receive the dialog,
 * opens the soft keyboard, and starts a one-second tick held in a static Subscription. showDialog
 * and closeDialog keep at most one tracked instance, and submit closes the dialog before handing
 * the code to submitAction.
 */
package core.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.utils.ABAppUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CodeInputDialog extends Dialog {
    View negativeButton;
    View positiveButton;
    EditText codeInput;
    TextView codeText;
    public Action1 resendAction;
    public Action1 submitAction;
    /**
     * 计时trigger
     */
    public static Subscription timerSubscription;

    /**
     * Unsubscribes and clears the shared timer only while it is still running; because the field
     * is static, this stops the timer whichever dialog started it.
     */
    public static void stopTimer() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    /**
     * A timer starts only when none is held, so a second dialog shares the first one's tick. Ticks
     * arrive on the main thread, and both the subscribe hook and the per-tick observer receive
     * this dialog.
     */
    public void startTimer() {
        if (timerSubscription == null) {
            timerSubscription = Observable
                    .interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .doOnSubscribe(new OnSubscribeAction(this))
                    .subscribe(new CountdownObserver(this));
        }
    }

    public CodeInputDialog(Context context, Action1 resend, Action1<String> submit) {
        super(context, R.style.loading_fullscreen);
        resendAction = resend;
        submitAction = submit;
        // With cancel off, back presses and outside taps leave the dialog open, so closing goes
        // through dismiss calls such as closeDialog.
        this.setCancelable(false);
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_code, null);

        this.setContentView(view);

        negativeButton = view.findViewById(R.id.btn_negative);
        positiveButton = view.findViewById(R.id.btn_positive);
        codeText = (TextView) view.findViewById(R.id.tv_code);
        codeInput = (EditText) view.findViewById(R.id.edit_code);

        bindClicks();
        bindTextClicks();
        startTimer();
    }

    private void bindTextClicks() {
        if (codeText != null) {
            RxView.clicks(codeText)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResendAction(this));
        }
    }

    /**
     * 设置点击
     */
    void bindClicks() {
        if (negativeButton != null) {
            RxView.clicks(negativeButton)
                    .subscribe(new ResetAction(this));
        }

        if (positiveButton != null) {
            RxView.clicks(positiveButton)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendCodeAction(this));
        }

        if (codeInput != null) {
            // RxTextView.textChanges emits the current text as soon as it is subscribed, so
            // CodeInputAction sees the empty field once before any typing.
            RxTextView.textChanges(codeInput)
                    .subscribe(new CodeInputAction(this));
        }

        // 弹出软键盘
        ABAppUtil.toggleSoftInput(this.getContext(), codeInput);
    }

    /**
     * 提交
     */
    void submit() {
        String code = codeInput.getText().toString();
        // An empty code shows a toast and keeps the dialog open; any other code, e.g. "123456",
        // closes the dialog first and is then passed to submitAction.
        if (TextUtils.isEmpty(code)) {
            T.s("请输入验证码");
            return;
        }

        closeDialog();
        if (submitAction != null) {
            submitAction.call(code);
        }
    }

    /**
     * 显示
     */
    private static CodeInputDialog instance;

    /**
     * While an instance is tracked, the call does nothing, so the new callbacks are dropped.
     */
    public static void showDialog(Action1 resend, Action1<String> submit) {
        if (instance == null) {
            instance = new CodeInputDialog(YActivityM.getInstance().get(), resend, submit);
            instance.show();
        }
    }

    /**
     * Hides the keyboard whether or not the one opened in bindClicks is still up.
     */
    private void hideKeyboard() {
        if (codeInput != null) {
            ABAppUtil.hideSoftInput(this.getContext(), codeInput);
        }
    }

    /**
     * The steps run in order: stop the timer, hide the keyboard, dismiss, then clear the field so
     * that the next showDialog builds a new dialog.
     */
    public static void closeDialog() {
        if (instance != null) {
            stopTimer();
            instance.hideKeyboard();
            instance.dismiss();
            instance = null;
        }
    }

}
