/*
 * First screen for adding a bank card. For a logged-in user the holder name is prefilled from
 * UserCache. On submit both inputs are copied into BankCardAdder's static fields and checked for
 * emptiness, and the card number is then sent to identifyBankCardType.
 */
package core.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.utils.ABAppUtil;
import core.app.network.MainApiClient;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.account.BankCardAdder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBank1Activity extends MyActivity {

    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_number)
    EditText et_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        // Must come before setupTitleBar and loadUserName, because both use the bound fields.
        ButterKnife.bind(this);
        setupTitleBar();
        loadUserName();
        ABAppUtil.toggleSoftInput(this,et_number);
    }

    @Override
    protected void onDestroy() {
        ABAppUtil.toggleSoftInput(this,et_number);
        super.onDestroy();
    }

    private void loadUserName() {
        if(LoginControl.hasLogin()){
            et_name.setText(UserCache.getUserStatus().userName);
        }else {
            T.s("未登录");
            // Only starts the login screen; this activity stays open with the name field empty.
            LoginActivity.start();
        }
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("添加银行卡");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    @OnClick(R.id.btn_submit)
    void next(){
        // The values are stored before the checks, so rejected input still overwrites
        // BankCardAdder. Example: an empty name gives the first message and returns without
        // looking at the number.
        BankCardAdder.bankName = et_name.getText().toString();
        BankCardAdder.bankNumber = et_number.getText().toString();
        if(TextUtils.isEmpty(BankCardAdder.bankName)){
            T.s("请填写持卡人姓名");
            return;
        }
        if(TextUtils.isEmpty(BankCardAdder.bankNumber)){
            T.s("请填写银行卡号");
            return;
        }
        submitCardCheck();
    }

    private void submitCardCheck() {
        // The request runs on the io scheduler. BankIdentifyObserver gets the result on the
        // main thread.
        LoadingDialog.show("正在检测银行卡类型");
        // Sends LoginControl's token and user id together with the number that next stored, so
        // this runs only after next's two checks pass.
        MainApiClient.getApi().identifyBankCardType(LoginControl.getToken(),LoginControl.getUserId(),BankCardAdder.bankNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankIdentifyObserver(this));
    }
}
