/*
 * Rx action run with the bank card the user picked. It first saves that card's id as the
 * settlement setting, then shows it as the selected bank.
 */
package core.app.ui;

import core.app.bean.BankListItem;

import rx.functions.Action1;

class WalletBankSelectAction implements Action1 {

    final WalletActivity activity;

    WalletBankSelectAction(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        selectBank((BankListItem) o);
    }


    public void selectBank(BankListItem selected) {
        activity.saveCardSetting(selected.cardId);
        activity.setSelectedBank(selected);
    }

}
