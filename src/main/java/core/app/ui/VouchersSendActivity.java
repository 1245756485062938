/*
 * Lets the user give shopping vouchers to a phone number. launch packs the phone, issuer id and
 * voucher amount into extras. onCreate binds views, sets the title, applies the extras and then
 * attaches listeners. Phone text changes go to VouchersSendPhoneAction, and checkPhoneNumber looks
 * up the other user. Submitting checks the amount and login, opens the trade-password screen with
 * a callback, and sendVoucher then posts the gift with issuerId.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.network.ShopApiClient;
import core.app.utils.MoneyInputUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 赠送购物券
 */
public class VouchersSendActivity extends MyActivity {

    @Bind(R.id.et_tele)
    EditText et_tele;
    @Bind(R.id.et_sum)
    EditText et_sum;
    @Bind(R.id.btn_account)
    ImageView btn_account;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.head_title)
    TextView head_title;

    /**
     * Read from idExtra and sent unchanged with giveCouponByMobile. It is null when the extra was
     * not supplied.
     */
    String issuerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers_send);
        ButterKnife.bind(this);

        setupTitleBar();
        loadIntentExtras();
        // RxTextView.textChanges emits the current text on subscription, so a phone preset by
        // loadIntentExtras still reaches VouchersSendPhoneAction.
        setupListeners();


    }

    void loadBalance() {
        if (!LoginControl.hasLogin()) {
            T.s("未登录");
            LoginActivity.start();
        } else {
            LoadingDialog.show("加载中");
            // The user id is passed twice. doOnTerminate runs the dialog action on both completion
            // and error.
            ShopApiClient.getApi().getVoucherDetail(LoginControl.getToken(),LoginControl.getUserId(),LoginControl.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(new VouchersSendLoadingAction(this))
                    .subscribe(new VouchersCouponObserver(this));
        }

    }

    private void setupListeners() {
        MoneyInputUtils.applyMoneyFilter(et_sum);
        RxTextView.textChanges(et_tele)
                .subscribe(new VouchersSendPhoneAction(this));
    }

    void checkPhoneNumber(String teleNumber) {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效");
            LoginActivity.start();
        } else {
            LoadingDialog.show("检测手机号");
            // Unlike loadBalance and sendVoucher, no doOnTerminate action is attached to this
            // request.
            MainApiClient.getApi().getOtherUser(LoginControl.getToken(), LoginControl.getUserId(), teleNumber, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VouchersSendUserObserver(this));
        }

    }

    private void loadIntentExtras() {
        String tele = getIntent().getStringExtra(IntentKeys.mobileExtra);
        issuerId = getIntent().getStringExtra(IntentKeys.idExtra);
        String voucherNumber = getIntent().getStringExtra(IntentKeys.moneyExtra);
        // A preset phone locks both the phone field and the contact picker, so the voucher can go
        // only to that number. Focus then moves to the amount field.
        if(!TextUtils.isEmpty(tele)){
            et_tele.setText(tele);
            et_tele.setEnabled(false);
            btn_account.setEnabled(false);
            et_sum.requestFocus();
        }

        // The balance is fetched only when no amount extra was passed. For example, launch(tele,
        // id, "50") shows "可用购物券: 50" without a network call.
        if(TextUtils.isEmpty(voucherNumber)) {
            loadBalance();
        }else{
            tv_money.setText("可用购物券: "+voucherNumber);
        }
    }



    // 提交
    @OnClick(R.id.btn_submit)
    void pay() {
        String teleNumber = et_tele.getText().toString();
        String moneyNumber = et_sum.getText().toString();

        // Only the amount is checked. An empty phone number is passed on to the password step as
        // it is.
        if (TextUtils.isEmpty(moneyNumber)) {
            T.s("请输入金额");
        } else {
            if (LoginControl.hasLogin()) {
                // 请求密码 然后购买
               requestTradePassword(teleNumber,moneyNumber);
            } else {
                T.s("登录失效");
                LoginActivity.start();
            }
        }
    }

    void requestTradePassword(String teleNumber ,String moneyNumber) {
        // The phone and amount are captured as strings now, so edits made while the password
        // screen is open do not change what the callback receives.
        InputTradePwdActivity.startWithCallback(new VouchersSendVerifyAction(this,teleNumber,moneyNumber));
    }

    void sendVoucher(String teleNumber ,String moneyNumber) {
        KLog.d("可用购物券:" + moneyNumber+"  issuer_id="+issuerId);
        LoadingDialog.show("加载中");
        ShopApiClient.getApi().giveCouponByMobile(LoginControl.getToken(),LoginControl.getUserId(),issuerId,teleNumber,moneyNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new VouchersSendHideLoadingAction(this))
                .subscribe(new VouchersSendObserver(this));
    }


    // 选择联系人
    @OnClick(R.id.btn_account)
    void btn_account() {
        // ActionContactActivity is given VouchersSendTeleAction to handle the chosen contact.
        ActionContactActivity.start(new VouchersSendTeleAction(this));
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("赠送购物券");
    }

    // 返回
    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    public static void launch(String phoneNumber ,String id , String money) {
        // The intent is built and started from the activity returned by
        // YActivityM.getMainActivity, so callers need no Context of their own.
        Intent intent = new Intent(YActivityM.getMainActivity(), VouchersSendActivity.class);
        intent.putExtra(IntentKeys.mobileExtra, phoneNumber);   // 对方手机号
        intent.putExtra(IntentKeys.idExtra, id);
        intent.putExtra(IntentKeys.moneyExtra, money);
        YActivityM.getMainActivity().startActivity(intent);
    }

}
