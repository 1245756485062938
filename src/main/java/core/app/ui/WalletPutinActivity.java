/*
 * Runs the top-up flow. onCreate binds views, registers this instance with WalletPutinController,
 * sets the title, hooks a throttled submit button, and starts loading the recharge rate and the
 * card list. Amount entry, ordering and payment are handled by observer and action classes that
 * are each handed this activity. submitRecharge validates the input and selected card, then sends
 * the recharge order, and requestPayment opens a code-entry dialog. The controller keeps the
 * activity, selected card and amount in static fields shared with this class.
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
import core.app.account.WalletPutinController;
import core.app.constant.UserCache;
import core.app.dialog.CodeInputDialog;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.utils.MoneyInputUtils;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值 Activity
 */
public class WalletPutinActivity extends MyActivity {
    @Bind(R.id.tv_total) TextView tv_total;          // 余额
    @Bind(R.id.btn_bank) TextView btn_bank;          // 银行卡选择按钮
    @Bind(R.id.et_total) EditText et_total;          // 请输入要充值的金额
    @Bind(R.id.et_service_fee) EditText et_service_fee;// 服务费
    @Bind(R.id.et_fact_fee) EditText et_fact_fee;        // 实际到账
    @Bind(R.id.title_bar_back_btn)View title_bar_back_btn;
    @Bind(R.id.head_title)TextView head_title;
    String rate;

    BigDecimal feeRate;
    /**
     * submitRecharge sets this to the parsed input before the minimum check, so it holds the last
     * parsed value even when that value is rejected.
     */
    BigDecimal amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_in);
        ButterKnife.bind(this);
        // This static reference is set before any controller call below, and it outlives the
        // activity unless onDestroy clears it.
        WalletPutinController.activity = this;
        setupTitleBar();
        bindSubmitClick();
        loadRate();
        WalletPutinController.loadBankList(false);
    }


    private void bindSubmitClick() {
        View btnSubmit = findViewById(R.id.btn_submit);
        // throttleFirst passes the first tap and drops any others within five seconds, so a burst
        // of presses reaches WalletPutinConfirmAction once.
        RxView.clicks(btnSubmit)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new WalletPutinConfirmAction(this));
    }

    /**
     * 初始化输入框事件
     */
    final void initInputListeners() {
        // The balance comes from UserCache, so the user status must already be cached. Each call
        // adds another pair of subscriptions to et_total.
        tv_total.setText(UserCache.getUserStatus().userWallet);

        RxTextView.textChangeEvents(et_total)
                .subscribe(new WalletPutinAmountObserver(this));
        RxTextView.editorActionEvents(et_total)
                .subscribe(new WalletPutinEditorActionHandler(this));
        MoneyInputUtils.applyMoneyFilter(et_total);
    }

    public void loadRate() {
        LoadingDialog.show("加载中");
        // The rate response arrives on the main thread at WalletPutinRateObserver, which is handed
        // this activity.
        MainApiClient.getApi()
                .getRechargeRate(LoginControl.getToken(), LoginControl.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletPutinRateObserver(this));
    }

    /**
     * 更新银行卡名称状态
     *
     * @param bankName 银行卡名称
     */
    public void setBankName(String bankName) {
        btn_bank.setText(bankName);
    }


    @OnClick(R.id.relative_bank)
    void btn_bank() {
        WalletPutinController.showBankList();
    }
    @OnClick(R.id.btn_ways)
    void btn_ways() {

    }

    /**
     * 提交支付请求
     */
    void submitRecharge() {
        // Checks run in order: empty input, an amount below 1, then no selected card. Only when
        // all three pass does it show the dialog and send the order. For example, 0.5 gets the
        // below-1 message, while 100 with a card selected sends rechargeWallet with "100".
        if (TextUtils.isEmpty(et_total.getText())) {
            T.s("请输入充值金额");
        } else {
            // new BigDecimal throws NumberFormatException when the text is not a decimal number.
            BigDecimal totolMoney = new BigDecimal(String.valueOf(et_total.getText()));// 总金额
            amount = totolMoney;
            // compareTo ignores scale, so 1.00 counts as equal to 1 and is accepted.
            if (totolMoney.compareTo(new BigDecimal(1)) < 0) {
                T.s("充值金额不能小于 1");
            } else {
                if (WalletPutinController.selectedBank == null) {
                    T.s("请选择银行卡");
                } else {
                    LoadingDialog.show("加载中");
                    String cardId = WalletPutinController.selectedBank.cardId;
                    KLog.d("cardId=" + cardId);
                    KLog.d("totolMoney=" + totolMoney);
                    // toString keeps the typed scale, so 100.50 is stored and sent as "100.50".
                    WalletPutinController.amount = String.valueOf(totolMoney);
                    MainApiClient.getApi()
                            .rechargeWallet(LoginControl.getToken(), LoginControl.getUserId(), cardId, totolMoney.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WalletPutinOrderObserver(this));
                }
            }
        }
    }

    final void requestPayment() {
        // Both dialog callbacks hold this activity: WalletPutinResendAction is passed first and
        // WalletPutinVerifyAction second.
        CodeInputDialog.showDialog(new WalletPutinResendAction(this),
                new WalletPutinVerifyAction(this));
    }

    private void setupTitleBar() {
       title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("充值");
    }
    @OnClick(R.id.title_bar_back_btn)
    void back(){finish();}

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, because the controller received this instance through a
        // static field in onCreate.
        WalletPutinController.clearActivity();
        super.onDestroy();
    }

    public static void start(){
        // Needs YActivityM's main activity to exist, as WalletActivity.start does.
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), WalletPutinActivity.class));
    }

}
