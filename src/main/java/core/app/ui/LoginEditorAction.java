/*
 * Runs LoginActivity.login() from the keyboard action key and always returns true to mark the
 * event consumed.
 */
package core.app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

//当点击键盘"完成"等回车键时调用
class LoginEditorAction implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorAction(LoginActivity target) {
        this.activity = target;
    }

    @Override
    public boolean onEditorAction(TextView tv, int action, KeyEvent key) {
        // A null event comes from a soft-keyboard action. Accepting only ACTION_DOWN stops a
        // hardware Enter from firing on both key down and key up.
        if (key == null || key.getAction() == KeyEvent.ACTION_DOWN) {
            activity.login();
        }
        return true;
    }
}
