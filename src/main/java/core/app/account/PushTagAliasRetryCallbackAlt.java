/*
 * Logs the result of a push tags request. On error code 6002, the timeout case, it calls
 * LoginManager.setPushTags again; any other non-zero code is only logged.
 */
package core.app.account;

import cn.jpush.android.api.TagAliasCallback;

import core.android.log.KLog;

import java.util.Set;

final class PushTagAliasRetryCallbackAlt implements TagAliasCallback {
    @Override
    public void gotResult(int code, String s, Set<String> set) {
        String msg;
        switch (code) {
            case 0:
                msg = "Set tag and alias success";
                break;
            case 6002:
                msg = "Failed to set alias and tags due to timeout. Try again after 60s.";
                LoginManager.setPushTags();
                break;
            default:
                msg = "Failed with errorCode = " + code;
        }
        KLog.d(msg);
    }
}
