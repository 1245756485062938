/*
 * Turns a tap on a code-delivery choice into the matching send request on LoginActivity.
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择验证码的获取方式
 * Positions follow LoginActivity.codeTypes: 0 is the SMS code, 1 the voice code.
 */
class LoginCodeTypeAction implements AdapterView.OnItemClickListener {
    final LoginActivity activity;

    LoginCodeTypeAction(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond 1 match no case and do nothing.
        switch (position) {
            case 0:
                activity.sendSmsCode();
                break;
            case 1:
                activity.sendVoiceCode();
                break;
        }
    }
}
