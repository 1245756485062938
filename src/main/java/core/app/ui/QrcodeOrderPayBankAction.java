/*
 * Records the chosen bank card as the activity's selectedBankCard before starting payment, so
 * doPay sees the new selection.
 */
package core.app.ui;

import core.app.bean.BankListItem;

import rx.functions.Action1;

class QrcodeOrderPayBankAction implements Action1 {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayBankAction(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        selectBank((BankListItem) o);
    }

    public void selectBank(BankListItem bankListItem) {
        activity.selectedBankCard = bankListItem;
        activity.doPay();
    }
}
