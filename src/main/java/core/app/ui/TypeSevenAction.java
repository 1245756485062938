/*
 * Rx action that, for a result with code "1", asks CustomerUpdateActivity to request an upgrade
 * with type "7" and a null password.
 */
package core.app.ui;

import core.app.bean.HttpResult;

import rx.functions.Action1;

class TypeSevenAction implements Action1<HttpResult<Object>> {

    private final CustomerUpdateActivity activity;

    TypeSevenAction(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(HttpResult<Object> result) {
        resubmitOnSuccess(result);
    }

    /**
     * 请求成功后发起升级请求
     */
    public void resubmitOnSuccess(HttpResult<Object> result) {
        // Any other code is dropped without a message or a request.
        if ("1".equals(result.code)) {
            activity.requestUpgrade("7", null);
        }
    }

}
