/*
 * Passes the key "switchbank" to TipHelper.markTipShown and ignores its argument.
 */
package core.app.account;

import rx.functions.Action1;

final class SwitchBankLogAction implements Action1 {
@Override
public void call(Object o) {
    TipHelper.markTipShown("switchbank");
}
}
