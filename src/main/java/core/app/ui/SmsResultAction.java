/*
 * Handles the send-notification response and closes the loading dialog first. On code "1" it sends
 * a success message and finishes the activity. Otherwise it passes the server message to T.s and
 * keeps the screen open.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.functions.Action1;

class SmsResultAction implements Action1<HttpResult<Object>> {
    final CollectionSMSActivity activity;

    SmsResultAction(CollectionSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(HttpResult<Object> result) {
        this.onSmsResult(result);
    }

    public void onSmsResult(HttpResult<Object> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            T.s("通知成功!");
            this.activity.finish();
        } else {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null on.
            T.s("" + result.message);
        }

    }
}
