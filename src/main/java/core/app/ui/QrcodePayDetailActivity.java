/*
 * Confirms a payment to a payee given by mobile number and amount in the launching intent.
 * onCreate reads the extras, shows the amount, looks up the payee's user record and loads the
 * payment methods. Reasons, payment methods and bank cards are each fetched when first needed, and
 * observer objects fill the cached fields. submit checks the payee and the payment method, then
 * opens the trade-password screen or pays by card. showResult launches the result screen titled
 * with the name in tv_name and then finishes this activity.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.BankListItem;
import core.app.bean.PayPassListItem;
import core.app.bean.WalletPutinBean;
import core.app.constant.IntentKeys;
import core.app.dialog.BankSelectDialog;
import core.app.dialog.LoadingDialog;
import core.app.dialog.PayPassSelectDialog;
import core.app.dialog.ReasonSelectDialog;
import core.app.dialog.CodeInputDialog;
import core.app.network.MainApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrcodePayDetailActivity extends MyActivity {

    @Bind(R.id.et_comment) EditText et_comment;
    @Bind(R.id.tv_name) TextView tv_name;
    @Bind(R.id.tv_reason) TextView tv_reason;
    @Bind(R.id.tv_total_fee) TextView tv_total_fee;
    @Bind(R.id.tv_way) TextView tv_way;

    /**
     * Per instance, read from the launching intent.
     */
    String amount;
    String payeeId;
    /**
     * Sent as the remark of card payments; the user's own comment travels separately as the last
     * argument.
     */
    String defaultRemark = "默认";
    /**
     * One subscription field per fetch kind, so each repeated fetch can cancel its own earlier
     * request.
     */
    Subscription bankCardSubscription;
    Subscription payPassSubscription;
    Subscription reasonSubscription;
    BankListItem selectedBankCard;
    /**
     * The cached lists stay null until loaded, and each tap handler uses that null to choose
     * between fetching and showing its dialog.
     */
    List<String> reasons;
    PayPassListItem selectedPayPass;
    WalletPutinBean walletPutin;
    List<BankListItem> bankCards;
    List<PayPassListItem> payPassList;

    @Override protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pay_details);
        ButterKnife.bind(this);

        // The extras must be read first, because loadPayeeInfo uses payeeId and amount.
        readIntentExtras();
        loadPayeeInfo();
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        payeeId = intent.getStringExtra(IntentKeys.mobileExtra);
        amount = intent.getStringExtra(IntentKeys.moneyExtra);
    }

    @OnClick(R.id.tv_support) void suporBank(){
        SupportCardActivity.start();
    }

    @OnClick(R.id.btn_close) void back(){
        finish();
    }

    private void loadPayeeInfo(){
        // The amount is shown exactly as passed, with no formatting.
        if(!TextUtils.isEmpty(amount)) tv_total_fee.setText(amount);
        // An empty payee skips the lookup, so tv_name keeps its layout text; showResult later
        // builds its title from that text.
        if(!TextUtils.isEmpty(payeeId)){
            MainApiClient.getApi().getOtherUser(LoginControl.getToken(),LoginControl.getUserId(),payeeId,null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodePayUserObserver(this));
        }

        // The payment-method list is requested on every open, whether or not a payee is known.
        fetchPayPassList();
    }

    /**
     * A cached list opens the chooser; a null list starts a fetch instead.
     */
    @OnClick(R.id.tv_way) void showPayPass(){
        if(payPassList!=null){
            PayPassSelectDialog.showDialog(payPassList,new PayPassSelectAction(this));
        }
        else{
            fetchPayPassList();
        }
    }

    @OnClick(R.id.tv_reason) void showPayReason(){
        if(reasons!=null){
            ReasonSelectDialog.showDialog(reasons, new PayReasonSelectAction(this));
        }else{
            fetchReasons();
        }
    }

    @OnClick(R.id.btn_submit) void submit(){
        if (payeeId == null) {
            T.s("未知收款人");
        } else if (selectedPayPass == null) {
            T.s("请选择付款方式");
            showPayPass();
        } else {
            if ("1".equals(selectedPayPass.id)) {

            }

            if ("2".equals(selectedPayPass.id)) {

            }

            if ("3".equals(selectedPayPass.id)) {

            }

            if ("4".equals(selectedPayPass.id)) {
                openPwdInput();
            }

            if ("5".equals(selectedPayPass.id)) {
                if (selectedBankCard == null) {
                    showBankCards();
                } else {
                    // The comment is read from et_comment when the user submits and is passed
                    // explicitly, separate from defaultRemark.
                    payByCard(payeeId,amount,defaultRemark,selectedBankCard.cardId,et_comment.getText().toString());
                }
            }
        }

    }

    /**
     * Whenever an earlier subscription is held, even a finished one, it is cancelled and a toast
     * is shown before the new request starts.
     */
    void fetchPayPassList(){
        if(payPassSubscription!=null){
            payPassSubscription.unsubscribe();
            T.s("正在获取付款方式列表");
        }
        payPassSubscription = MainApiClient.getApi().listPayPasswords(LoginControl.getToken(), LoginControl.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayPassListObserver2(this));
    }

    void fetchReasons(){
        if(reasonSubscription!=null){
            reasonSubscription.unsubscribe();
            T.s("正在获取付款理由");
        }
        reasonSubscription = MainApiClient.getApi().getReason(LoginControl.getToken(), LoginControl.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayReasonObserver(this));
    }

    void showBankCards(){
        if(bankCards!=null){
            BankSelectDialog.showDialog(bankCards, new BankSelectAction(this));
        }
        else{
            fetchBankCards();
        }
    }


    private void fetchBankCards() {
        LoadingDialog.show("正在获取信用卡列表");
        // Cancels any earlier card-list request, so only the newest response reaches
        // BankListObserver3.
        if (bankCardSubscription != null) bankCardSubscription.unsubscribe();
        bankCardSubscription = MainApiClient.getApi().listBankCards(LoginControl.getToken(), LoginControl.getUserId(), 1, 10, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankListObserver3(this));
    }

    void openPwdInput(){
        InputTradePwdActivity.startWithCallback(new QrcodePayRetryAction(this));
    }

    void payByWallet(String payeeId, String amount, String remark) {
        LoadingDialog.show("正在支付");
        // The typed comment is sent together with the remark parameter.
        MainApiClient.getApi().payBalance(LoginControl.getToken(), LoginControl.getUserId(), null, payeeId, amount, remark,et_comment.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayResultObserver(this));
    }

    void payByCard(String payeeId,String amount,String remark,String cardId,String comment) {
        LoadingDialog.show("加载中");
        MainApiClient.getApi().payByBank(LoginControl.getToken(), LoginControl.getUserId(), null, payeeId, amount, remark,cardId,comment)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletPutinObserver(this));
    }

    final void ensureLogin(){
        CodeInputDialog.showDialog(new ResendCodeAction2(this), new QrcodePayStringAction(this));
    }

    void payByPassword(String pwd){
        LoadingDialog.show("加载中");
        // walletPutin must already be set; a null value throws when oid is read.
        MainApiClient.getApi().affirmPayment(LoginControl.getToken(), LoginControl.getUserId(), walletPutin.oid, pwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PutinConfirmObserver2(this));

    }

    void showResult(String s){

        String remark;

        // A null or empty message falls back to the default success text.
        if(!TextUtils.isEmpty(s)){
            remark = s;
        }
        else
            remark = "支付成功";

        // With tv_name showing "N", the title becomes "向N付款".
        String title = String.format("向%s付款",tv_name.getText().toString());
        KtTransferResultActivity.Companion.launch("交易详情", remark, title, amount);

        // Finishing removes this screen from the back stack, so going back from the result screen
        // skips it.
        finish();
    }

    /**
     * The mobile becomes payeeId and the amount becomes the new instance's amount.
     */
    public static void launchWithPayeeAndAmount(String mobile,String amount){
        // Uses the main activity as the context; mobile goes in mobileExtra and amount in
        // moneyExtra.
        Intent intent = new Intent(YActivityM.getMainActivity(), QrcodePayDetailActivity.class);
        intent.putExtra(IntentKeys.mobileExtra,mobile);
        intent.putExtra(IntentKeys.moneyExtra,amount);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
