/*
 * Rx action that ignores the value it receives, calls finish on the YActivityM instance twice and
 * then opens CustomerManagerActivity.
 */
package core.app.ui;

import core.android.manager.YActivityM;

import rx.functions.Action1;

class FinishAllAction implements Action1<Object> {

    private final CustomerUpdateActivity activity;

    FinishAllAction(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭两个页面，然后打开客户管理页
     */
    @Override
    public void call(Object o) {
        YActivityM.getInstance().finish();
        YActivityM.getInstance().finish();
        // Runs only after both finish calls have returned.
        CustomerManagerActivity.start();
    }

}
