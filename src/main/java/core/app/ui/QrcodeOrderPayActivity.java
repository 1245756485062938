/*
 * Shows an order bill for payment. onCreate reads the order id from the launching intent, then
 * requests the order details and the payment-method list on an IO thread; observer objects handle
 * the results on the main thread and receive this activity. doPay checks the payee and the chosen
 * payment method, then either opens the trade-password screen or pays by bank card, fetching the
 * card list first when no card is chosen. showResult builds the result screen from orderInfo and
 * amount, so orderInfo must be set before it runs.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.adapter.BankCardAdapter2;
import core.app.bean.BankListItem;
import core.app.bean.OrderPayInfoBean;
import core.app.bean.PayPassListItem;
import core.app.bean.WalletPutinBean;
import core.app.constant.IntentKeys;
import core.app.dialog.BankSelectDialog;
import core.app.dialog.CodeInputDialog;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrcodeOrderPayActivity extends MyActivity{
    @Bind(R.id.et_remark) EditText et_remark;
    @Bind(R.id.head_title) TextView head_title;
    @Bind(R.id.listview) ListView listview;
    @Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
    @Bind(R.id.tv_infor) TextView tv_infor;
    @Bind(R.id.tv_money) TextView tv_money;
    @Bind(R.id.tv_reason) TextView tv_reason;

    /**
     * Each subscription is kept so that a repeated fetch of the same kind can cancel the earlier
     * request first.
     */
    Subscription bankCardSubscription;
    Subscription payPassSubscription;
    /**
     * Stays null until a card list is stored; showBankCards uses that null to choose between
     * fetching and showing the dialog.
     */
    List<BankListItem> bankCards;
    PayPassListItem selectedPayPass;
    ArrayList<PayPassListItem> payPassList;
    WalletPutinBean walletPutin;
    BankListItem selectedBankCard;
    OrderPayInfoBean orderInfo;
    /**
     * Read from the oidExtra intent extra in fetchOrderInfo; payeeId, amount and desc are the
     * values that payByCard sends.
     */
    String orderId;
    String amount;
    String payeeId;
    String desc;
    BankCardAdapter2 adapter;

    @Override protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_order_pay);
        ButterKnife.bind(this);

         // Both init calls use bound views, so they must follow ButterKnife.bind.
         initTitle();
        initPayList();

        fetchOrderInfo();
        fetchPayMethods();

    }

    @OnClick(R.id.tv_support) void support(){
        SupportCardActivity.start();
    }

    private void initPayList(){
        adapter = new BankCardAdapter2(this, R.id.listview);
        listview.setAdapter(adapter);

        // The item listener receives this activity, so it can work on the activity's fields.
        listview.setOnItemClickListener(new QrcodeOrderPayItemClickListener(this));
    }

    void fetchPayMethods(){
        // Whenever an earlier subscription is held, even a finished one, it is cancelled and a
        // toast is shown, so only the newest request reaches its observer.
        if(payPassSubscription!=null){
            payPassSubscription.unsubscribe();
            T.s("正在获取付款方式列表");
        }
        payPassSubscription = MainApiClient.getApi().listPayPasswords(LoginControl.getToken(), LoginControl.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrcodeOrderPayPassListObserver(this));
    }

    /**
     * 获取订单的信息
     */
    private void fetchOrderInfo(){
        LoadingDialog.show("加载中");

        Intent intent = getIntent();
        orderId = intent.getStringExtra(IntentKeys.oidExtra);

        // An empty or missing id skips the request, and orderInfo then stays null.
        if (!TextUtils.isEmpty(orderId)) {
            MainApiClient.getApi().getGatheringInfo(LoginControl.getToken(), LoginControl.getUserId(), orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeOrderPayInfoObserver(this));
        }
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    private void initTitle(){
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("账单付款");
    }

    /**
     * Uses the main activity from YActivityM as the context, so callers need no Context of their
     * own; the order id travels as oidExtra.
     */
    public static void launchWithOrderId(String oid){

        Intent intent = new Intent(YActivityM.getMainActivity(), QrcodeOrderPayActivity.class);
        intent.putExtra(IntentKeys.oidExtra, oid);
        YActivityM.getMainActivity().startActivity(intent);
    }

    void doPay(){
        // The checks run in order: a missing payee comes first, then a missing payment method, and
        // each case only shows a toast.
        if (payeeId == null) {
            T.s("未知收款人");
        } else if (selectedPayPass == null) {
            T.s("请选择付款方式");
        } else {
            if ("1".equals(selectedPayPass.id)) {

            }

            if ("2".equals(selectedPayPass.id)) {

            }

            if ("3".equals(selectedPayPass.id)) {

            }

            // Id "4" opens the trade-password screen, and the callback it is given wraps this
            // activity.
            if ("4".equals(selectedPayPass.id)) {
                openPwdInput();
            }

            // Id "5" pays by card. With no card selected, a tap shows the card list or fetches it;
            // a tap after selectedBankCard is set sends the payment.
            if ("5".equals(selectedPayPass.id)) {
                if (selectedBankCard == null) {
                    showBankCards();
                } else {
                    payByCard(payeeId,amount,desc,selectedBankCard.cardId);
                }
            }
        }
    }

    void showResult(String s){

        String remark;

        // A null or empty message falls back to the default success text; any other text is passed
        // through unchanged.
        if(!TextUtils.isEmpty(s)){
            remark = s;
        }
        else
            remark = "支付成功";

        // With to_name "N" and to_mobile "M", the title becomes "向N(M)付款".
        String title = String.format("向%s(%s)付款",orderInfo.to_name,orderInfo.to_mobile);
        KtTransferResultActivity.Companion.launch("交易详情", remark, title, amount);

    }

    void showBankCards(){
        // A cached list opens the chooser at once; a null list starts a fetch instead of opening
        // the dialog.
        if(bankCards!=null){
            BankSelectDialog.showDialog(bankCards, new QrcodeOrderPayBankAction(this));
        }
        else{
            fetchBankCards();
        }
    }


    private void fetchBankCards() {
        LoadingDialog.show("正在获取银行卡列表");
        // Cancels any earlier card-list request, so two responses never race into the observer.
        if (bankCardSubscription != null) bankCardSubscription.unsubscribe();
        bankCardSubscription = MainApiClient.getApi().listBankCards(LoginControl.getToken(), LoginControl.getUserId(), 1, 10, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeOrderPayBankListObserver(this));
    }


    void payByCard(String payeeId,String amount,String remark,String cardId) {
        LoadingDialog.show("加载中");
        // The remark parameter and the text typed in et_remark are both sent. payByPassword later
        // reads walletPutin.oid, so walletPutin must be set before a password confirmation.
        MainApiClient.getApi().payByBank(LoginControl.getToken(), LoginControl.getUserId(), null, payeeId, amount, remark,cardId,et_remark.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeOrderPayWalletObserver(this));
    }

    void payByWallet(String payeeId, String amount, String remark) {
        MainApiClient.getApi().payBalance(LoginControl.getToken(), LoginControl.getUserId(), null, payeeId, amount, remark,et_remark.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeOrderPayResultObserver(this));
    }
void payByPassword(String pwd){
    LoadingDialog.show("加载中");
    // walletPutin must be non-null here, or reading oid throws.
    MainApiClient.getApi().affirmPayment(LoginControl.getToken(), LoginControl.getUserId(), walletPutin.oid, pwd)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeOrderPayConfirmObserver(this));

}

    final void ensureLogin(){
        CodeInputDialog.showDialog(new QrcodeOrderPayResendAction(this), new QrcodeOrderPayStringAction(this));
    }

    void openPwdInput(){
        // The callback wraps this activity so the password screen can report back to it.
        InputTradePwdActivity.startWithCallback(new QrcodeOrderPayRetryAction(this));
    }




}
