/*
 * Runnable for LoginActivity that enables the code field, focuses it and opens the soft keyboard
 * through ABAppUtil. It is skipped when the activity is not resumed.
 */
package core.app.ui;

import core.android.utils.ABAppUtil;

class LoginFocusRunnable implements Runnable{
    final LoginActivity activity;

    LoginFocusRunnable(LoginActivity target) {
        this.activity = target;
    }

    @Override
    public void run() {
        //页面仍处于活动状态时才让验证码输入框获得焦点并弹出键盘
        if(activity.resumed){
            activity.et_code.setEnabled(true);
            activity.et_code.requestFocus();
            ABAppUtil.showSoftInput(activity.et_code.getContext(), activity.et_code);
        }
    }
}
