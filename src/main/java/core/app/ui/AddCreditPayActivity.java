/*
 * Second step for a credit card. It shows the chosen bank type and offers a hint through
 * btn_notice. On submit it copies three inputs into BankCardAdder, sets bankTypeId to 2 and calls
 * addBankCard.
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

import core.android.log.T;
import core.app.account.BankCardAdder;

public class AddCreditPayActivity extends MyActivity {

    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.et_tele)
    EditText et_tele;
    @Bind(R.id.et_time)
    EditText et_time;
    @Bind(R.id.et_code)
    EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditpay_add_2nd);
        ButterKnife.bind(this);
        showBankType();
        setupTitleBar();
    }

    @OnClick(R.id.btn_notice)
    void btn_notice() {
        // Only passes the hint text to T.s; nothing is stored.
        T.s("即信用卡安全码或CVV码");
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("新增信用卡");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    private void showBankType() {
        // Reads BankCardAdder.selectedBankType, which must be set before this screen opens.
        // Example: bankname "A" and cardname "B" show as "A-B".
        String typeText= String.format("%s-%s",BankCardAdder.selectedBankType.bankname,BankCardAdder.selectedBankType.cardname);
        tv_type.setText(typeText);
    }

    @OnClick(R.id.btn_submit)
    void compelete(){
        BankCardAdder.bankTypeId=2;
        // et_tele feeds holderName, et_time feeds mobile and et_code feeds verifyCode. None of
        // them is checked for emptiness.
        BankCardAdder.holderName=et_tele.getText().toString();
        BankCardAdder.mobile=et_time.getText().toString();
        BankCardAdder.verifyCode=et_code.getText().toString();
        BankCardAdder.addBankCard();
    }
}
