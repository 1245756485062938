/*
 * Second step for a debit card. It shows the bank type chosen earlier. On submit it stores the
 * et_tele text as holderName, sets bankTypeId to 1 and calls BankCardAdder.addBankCard.
 */
package core.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.app.account.BankCardAdder;

public class AddBank2Activity extends MyActivity {

    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.et_tele)
    EditText et_tele;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add_2nd);
        ButterKnife.bind(this);
        showBankType();
        setupTitleBar();
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("新增储蓄卡");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    private void showBankType() {
        // Needs BankCardAdder.selectedBankType to be set before this screen opens. Example:
        // bankname "A" and cardname "B" show as "A-B".
        String typeText= String.format("%s-%s",BankCardAdder.selectedBankType.bankname,BankCardAdder.selectedBankType.cardname);
        tv_type.setText(typeText);
    }

    @OnClick(R.id.btn_submit)
    void compelete(){
        BankCardAdder.holderName=et_tele.getText().toString();
        // This is 1 here and 2 in AddCreditPayActivity. The et_tele text goes on without an
        // emptiness check.
        BankCardAdder.bankTypeId=1;
        BankCardAdder.addBankCard();
    }
}
