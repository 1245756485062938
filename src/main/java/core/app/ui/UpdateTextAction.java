/*
 * Rx action that passes each emitted string straight to CustomerUpdateActivity.confirmOrder; call
 * and applyText do the same work.
 */
package core.app.ui;

import rx.functions.Action1;

class UpdateTextAction implements Action1<String> {

    private final CustomerUpdateActivity activity;

    UpdateTextAction(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String s) {
        applyText(s);
    }

    public void applyText(String text) {
        activity.confirmOrder(text);
    }

}
