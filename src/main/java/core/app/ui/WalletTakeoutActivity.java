/*
 * Runs the withdrawal flow for a card passed in the starting Intent. onCreate binds views, sets
 * the title, then reads the card and the cached balance, attaches amount listeners and hooks a
 * throttled submit button. validateAmount checks the amount against minAmount and maxAmount, then
 * opens InputTradePwdActivity with a WalletTakeoutSuccessAction callback. submitWithdraw sends the
 * request using selectedBank and amount, and the result goes to WalletTakeoutResultObserver, so
 * both fields must have been set earlier.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.BankListItem;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.utils.MoneyInputUtils;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现 Activity
 */
public class WalletTakeoutActivity extends MyActivity {
    @Bind(R.id.tv_total) TextView tv_total;          // 余额
    @Bind(R.id.et_total) EditText et_total;            // 请输入要提现的金额
    @Bind(R.id.et_service_fee) EditText et_service_fee;     // 服务费
    @Bind(R.id.et_fact_fee) EditText et_fact_fee;           // 实际到账
    @Bind(R.id.tv_bankcard_infor) TextView tv_bankcard_infor;
    @Bind(R.id.title_bar_back_btn) TextView tv_left;
    @Bind(R.id.head_title) TextView tv_title;



    /**
     * This comes from the Intent extra, and initData finishes the activity when it is missing.
     */
    BankListItem selectedBank;  // 已选择的结算卡

    /**
     * validateAmount sets this before the range checks, and submitWithdraw sends it as a string.
     */
    BigDecimal amount;  // 提现金额

    BigDecimal serviceFee=new BigDecimal("5");

    /**
     * Both limits are inclusive. Only values strictly below minAmount or strictly above maxAmount
     * are rejected, so 10 and 50000 pass.
     */
    int minAmount = 10; // 最小提现金额
    int maxAmount = 50000; // 最大提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout);
        ButterKnife.bind(this);
        initTitleBar();
        // A finish call inside initData does not stop onCreate; setupSubmitClick still runs
        // afterwards.
        initData();
        setupSubmitClick();
    }

    private void setupSubmitClick() {
        View btnSubmit = findViewById(R.id.btn_submit);
        // throttleFirst lets one tap through and drops the rest for five seconds.
        RxView.clicks(btnSubmit)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new WalletTakeoutConfirmAction(this));
    }


    /**
     * 验证输入的提现金额
     */
    void validateAmount() {

        // Errors go on the input with setError and focus returns to it. For example, 9.99 fails
        // the minimum, 50000.01 fails the maximum, and 500 opens the trade-password screen.
        if (TextUtils.isEmpty(et_total.getText())) {
            et_total.setError("请输入提现金额");
            et_total.requestFocus();
        } else {
            BigDecimal totolMoney = new BigDecimal(String.valueOf(et_total.getText()));// 总金额
            amount = totolMoney;
            // 校验是否满足提现条件
            if (totolMoney.compareTo(new BigDecimal(minAmount)) < 0) {
                et_total.setError("提现金额不能小于 " + minAmount);
                et_total.requestFocus();
            } else if (totolMoney.compareTo(new BigDecimal(maxAmount)) > 0) {
                et_total.setError("提现金额不能大于 " + maxAmount);
                et_total.requestFocus();
            } else {
                KLog.d("totolMoney=" + totolMoney);
                InputTradePwdActivity.startWithCallback(new WalletTakeoutSuccessAction(this));
            }
        }
    }

    /**
     * 提交提现请求至服务器
     */
    void submitWithdraw() {

        // Reads selectedBank.cardId and amount as left by initData and validateAmount, so 500.00
        // is sent as "500.00".
        LoadingDialog.show("加载中");
        MainApiClient.getApi()
                .withdrawCash(LoginControl.getToken(), LoginControl.getUserId(), selectedBank.cardId, amount.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletTakeoutResultObserver(this));
    }


    private void initData() {
        // getSerializableExtra returns null when the extra is absent, which leads to the finish
        // branch below.
        selectedBank = (BankListItem)getIntent().getSerializableExtra(IntentKeys.bankListItemExtra);

        tv_total.setText(UserCache.getUserStatus().userWallet);
        if (selectedBank != null) {
            // With bandName X and bandNumber Y, the label reads 提现至 X|Y.
            tv_bankcard_infor.setText(String.format("提现至 %s|%s", selectedBank.bandName, selectedBank.bandNumber));
        } else {
            T.s("请先选择提现银行卡");
            finish();
        }
        // These listeners are attached even on the branch that has already called finish.
        RxTextView.textChangeEvents(et_total)
                .subscribe(new WalletTakeoutAmountObserver(this));
        RxTextView.editorActionEvents(et_total)
                .subscribe(new WalletTakeoutEditorActionHandler(this));
        MoneyInputUtils.applyMoneyFilter(et_total);
    }

    @OnClick(R.id.title_bar_back_btn)
    void title_bar_back_btn(){finish();}
    private void initTitleBar() {
       tv_left.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("提现");
    }

    public static void start(BankListItem bankListItem){
        Intent intent = new Intent(YActivityM.getMainActivity(), WalletTakeoutActivity.class);
        // The card is stored under the same key that initData reads back with
        // getSerializableExtra.
        intent.putExtra(IntentKeys.bankListItemExtra,bankListItem);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
