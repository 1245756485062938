/*
 * Collects a payee phone number and an amount, checks that the phone belongs to a user, then
 * passes both to QrcodePayDetailActivity. onCreate sets the default title, applies any intent
 * extras and then sets up the inputs; each change to the phone text goes to an action object that
 * wraps this activity, and checkPhone runs the user lookup. pay treats an empty tv_name as an
 * unknown user, so the name shown after a lookup is what allows payment.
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
import core.app.utils.MoneyInputUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrcodeUserPayActivity extends MyActivity {
    @Bind(R.id.et_tele) EditText et_tele;
    @Bind(R.id.et_sum) EditText et_sum;
    @Bind(R.id.btn_account) ImageView btn_account;
    @Bind(R.id.tv_name) TextView tv_name;
    @Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
    @Bind(R.id.head_title) TextView head_title;

    @Override protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodeuser_pay);
        ButterKnife.bind(this);

        // initTitle runs before readIntentExtras, so a title extra replaces the default heading.
        initTitle();
        readIntentExtras();
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so a phone
        // number filled in from the extras is reported right away.
        initInputs();
    }

    private void initInputs(){
        MoneyInputUtils.applyMoneyFilter(et_sum);

        RxTextView.textChanges(et_tele).subscribe(new UserPayTeleChangeAction(this));
    }

    void checkPhone(String phone){
        // Without a login, no request is sent: a toast is shown and the login screen opens.
        if(!LoginControl.hasLogin()){
            T.s("登录失效");
            LoginActivity.start();
        } else{
            LoadingDialog.show("检测手机号");
            MainApiClient.getApi().getOtherUser(LoginControl.getToken(),LoginControl.getUserId(),phone,null)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserPayUserObserver(this));
        }
    }

    @OnClick(R.id.btn_submit) void pay(){
        // The gates run in order: payee name, then amount, then login. Each failure only shows a
        // toast, apart from the login case, which also opens the login screen.
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            T.s("此手机号用户不存在");
        } else {

            String tele = et_tele.getText().toString();
            String sum = et_sum.getText().toString();
            if (TextUtils.isEmpty(sum)) {
                T.s("请输入金额");
            } else {//金额输入完毕
                if (LoginControl.hasLogin()) {
                    // The raw phone text becomes the payee and the raw amount text becomes the
                    // amount on the detail screen.
                    QrcodePayDetailActivity.launchWithPayeeAndAmount(tele, sum);
                } else {
                    T.s("登录失效");
                    LoginActivity.start();
                }
            }
        }
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        String mobile = intent.getStringExtra(IntentKeys.mobileExtra);
        String title = intent.getStringExtra(IntentKeys.titleExtra);
        String amount = intent.getStringExtra(IntentKeys.moneyExtra);

        KLog.d("金额:"+amount);
        // With a mobile extra, the phone field and the contact button are disabled so the payee
        // cannot change, and focus moves to the amount.
        if(!TextUtils.isEmpty(mobile)){
            et_tele.setText(mobile);
            et_tele.setEnabled(false);
            btn_account.setEnabled(false);
            et_sum.requestFocus();
        }
        if(!TextUtils.isEmpty(title)){
            head_title.setText(title);
        }
        if(!TextUtils.isEmpty(amount)){
            // A passed amount goes through MoneyInputUtils.formatMoney before it fills the amount
            // field.
            et_sum.setText(MoneyInputUtils.formatMoney(amount));
        }
    }

    @OnClick(R.id.btn_account) void btn_account(){
        // The contact picker receives an action wrapping this activity, which sets the chosen
        // phone number.
        ActionContactActivity.start(new UserPayTeleSetAction(this));
    }

    @OnClick(R.id.title_bar_back_btn) void back() {
        finish();
    }

    private void initTitle(){
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("付款");
    }

    /**
     * Passes only the phone, so the default title stays and the amount starts empty.
     */
    public static void launchWithPhone(String mobile){
        Intent intent = new Intent(YActivityM.getMainActivity(), QrcodeUserPayActivity.class);
        intent.putExtra(IntentKeys.mobileExtra,mobile);
        YActivityM.getMainActivity().startActivity(intent);
    }

    /**
     * The title extra replaces the default heading set in initTitle.
     */
    public static void launchWithPhoneAndName(String mobile,String title){
        Intent intent = new Intent(YActivityM.getMainActivity(), QrcodeUserPayActivity.class);
        intent.putExtra(IntentKeys.mobileExtra,mobile);
        intent.putExtra(IntentKeys.titleExtra,title);
        YActivityM.getMainActivity().startActivity(intent);
    }

    /**
     * The amount extra is formatted and filled into the sum field by readIntentExtras.
     */
    public static void launchWithPhoneNameAmount(String mobile,String title,String amount){
        Intent intent = new Intent(YActivityM.getMainActivity(), QrcodeUserPayActivity.class);
        intent.putExtra(IntentKeys.mobileExtra,mobile);
        intent.putExtra(IntentKeys.titleExtra,title);
        intent.putExtra(IntentKeys.moneyExtra,amount);
        YActivityM.getMainActivity().startActivity(intent);
    }

}
