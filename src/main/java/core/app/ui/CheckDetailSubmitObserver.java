/*
 * Handles the submit response of the check-detail screen. Code "1" sends a success message and
 * finishes the activity, and other codes pass the server message to T.s. Errors log, close the
 * dialog and send a failure message.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class CheckDetailSubmitObserver implements Observer<HttpResult<Object>> {
    final CheckDetailActivity activity;

    CheckDetailSubmitObserver(CheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(HttpResult<Object> result) {
        this.onSubmitResult(result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.d("onError----" + e.toString());
        LoadingDialog.close();
        T.s("提交失败！");
    }

    public void onSubmitResult(HttpResult<Object> result) {
        KLog.d("result.data----" + result.data);
        // Closing before the branch dismisses the dialog whether or not the submit succeeded; on
        // failure the activity stays open so the user can retry.
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            T.s("提交成功！");
            this.activity.finish();
        } else {
            T.s(result.message);
        }

    }
}
