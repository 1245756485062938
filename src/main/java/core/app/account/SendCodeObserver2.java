/*
 * Reports the result of a verification-code request as a toast. It does not touch the loading
 * dialog or the countdown.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;

import rx.Observer;

final class SendCodeObserver2 implements Observer {
    final int type;

    SendCodeObserver2(int type) {
        this.type = (type);
    }

    @Override
    public void onNext(Object object) {
        handleSendCodeResult((HttpResult) object);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.d(e);
        T.s("网络异常");
    }

    public void handleSendCodeResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            // 发送验证码成功.
            if (type == 1) {
                T.s("验证码已发送");
            } else {
                T.s("请注意接听来电");
            }
        } else {
            T.s(result.message);
        }
    }
}
