/*
 * Editor listener that sends the verification code from the keyboard action key through
 * LoginActivity.sendCode(). It returns false, leaving the event unconsumed for default handling.
 */
package core.app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginSendCodeEditorAction implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginSendCodeEditorAction(LoginActivity target) {
        this.activity = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.sendCode();
        }
        //这里实现点击键盘一个按钮直接发送验证码的逻辑
        return false;
    }
}
