/*
 * Marks the "MainActivity" tip as shown in TipHelper's per-user preferences.
 */
package core.app.account;

import rx.functions.Action1;

final class MainTipAction implements Action1 {
    @Override
    public void call(Object o) {
        TipHelper.markTipShown("MainActivity");
    }
}
