/*
 * Passes the key "feedback" to TipHelper.markTipShown and ignores its argument.
 */
package core.app.account;

import rx.functions.Action1;

final class FeedbackLogAction implements Action1 {
@Override
public void call(Object o) {
    TipHelper.markTipShown("feedback");
}
}
