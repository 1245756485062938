/*
 * Takes the bank card the user chose, stores it as activity.selectedBankCard, then calls submit.
 */
package core.app.ui;

import core.app.bean.BankListItem;

import rx.functions.Action1;

class BankSelectAction implements Action1<BankListItem> {

    final QrcodePayDetailActivity activity;

    BankSelectAction(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(BankListItem item) {

        selectBank(item);
    }

    public void selectBank(BankListItem item) {

        // 说明选择了某一张卡
        activity.selectedBankCard = item;
        // The field is assigned first so that submit runs with the card just chosen.
        activity.submit();
    }
}
