/*
 * Wraps another action: each call first passes its tag to TipHelper.markTipShown, then forwards
 * the argument to the delegate when one was given.
 */
package core.app.account;

import rx.functions.Action1;

final class NamedLogAction implements Action1 {
    final Action1 delegate;
    final String tag;

    NamedLogAction(String tagName, Action1 action) {
        tag = tagName;
        delegate = action;
    }

    @Override
    public void call(Object arg) {
        TipHelper.markTipShown(tag);
        if (delegate != null) {
            delegate.call(arg);
        }
    }
}
