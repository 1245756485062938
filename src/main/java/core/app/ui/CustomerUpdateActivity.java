/*
 * Upgrades the merchant level of the account passed in by mobile number. onCreate binds the views,
 * reads the number from the intent, then starts a chained request: the user lookup feeds two
 * flatMap stages, and their result reaches PayPassListObserver on the main thread. submit checks
 * the chosen user, upgrade type and payment option before moving on. Option 4 asks for the trade
 * password, and option 5 opens the bank list. Results come back through helper listener and action
 * objects that each receive this activity, so they share its fields.
 */
package core.app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.views.grid.GridViewForScrollView;
import core.app.adapter.CustomerUpdateTypeAdapter;
import core.app.adapter.PayPassAdapter;
import core.app.bean.CustomerUpdateTypeItem;
import core.app.bean.OtherUserBean;
import core.app.bean.PayPassListItem;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;
import core.app.dialog.CodeInputDialog;
import core.app.dialog.LoadingDialog;
import core.app.dialog.TitledDialog;
import core.app.network.MainApiClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerUpdateActivity extends MyActivity {

    @Bind(R.id.tv_price)
    TextView tv_price;

    @Bind(R.id.update_pay_sv)
    GridViewForScrollView update_pay_sv;

    @Bind(R.id.update_type_sv)
    GridViewForScrollView update_type_sv;

    @Bind(R.id.tv_tips)
    TextView tv_tips;

    @Bind(R.id.tv_type)
    TextView tv_type;

    @Bind(R.id.tv_account)
    TextView tv_account;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    /**
     * Holds the mobile extra from the intent. loadData sends it with the user lookup, and
     * requestUpgrade compares it with the logged-in user's mobile.
     */
    String userAccount;
    OtherUserBean otherUser;
    List<CustomerUpdateTypeItem> typeList;
    /**
     * submit will not go on while otherUser or its userId, selectedType or selectedPay is still
     * null.
     */
    CustomerUpdateTypeItem selectedType;
    PayPassAdapter payAdapter;
    CustomerUpdateTypeAdapter typeAdapter;

    /**
     * ButterKnife.bind has to come before initTitleBar and initViews, because both use bound
     * fields. readIntent has to come before loadData, because the request sends userAccount.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_update);
        ButterKnife.bind(this);
        initTitleBar();
        readIntent();
        initViews();
        loadData();
    }

    private void initViews() {
        Resources resource = getResources();
        String tipString = resource.getString(R.string.bankpay_tips);
        Spannable tipsSpannable = new SpannableString(tipString);
        // Colors the first five characters of bankpay_tips in the theme color. The string needs at
        // least five characters, or setSpan throws.
        tipsSpannable.setSpan(new ForegroundColorSpan(resource.getColor(R.color.app_theme)), 0, 5, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tips.setText(tipsSpannable);

        // Each grid gets its adapter and an item-click listener built on this activity, which the
        // listener can use to set the selection fields.
        typeAdapter = new CustomerUpdateTypeAdapter(this, R.id.listview);
        update_type_sv.setAdapter(typeAdapter);
        update_type_sv.setOnItemClickListener(new UpdateTypeItemClickListener(this));

        payAdapter = new PayPassAdapter(this, R.id.listview);
        update_pay_sv.setAdapter(payAdapter);
        update_pay_sv.setOnItemClickListener(new PayPassItemClickListener(this));

    }

    PayPassListItem selectedPay;

    /**
     * The amount starts at index 6, after the four characters, the colon and the space. The span
     * runs from 5 to price.length()+6, so it covers the space and the whole amount. For price
     * "98.00" that is indices 5 to 11, enlarged to 60px and drawn in the theme color.
     */
    void showPrice(String price) {
        String value = "支付金额: " + price + " 元";
        Spannable priceSpannable = new SpannableString(value);
        priceSpannable.setSpan(new AbsoluteSizeSpan(60), 5, price.length() + 6, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme)), 5, price.length
                () + 6, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(priceSpannable);
    }


    private void loadData() {
        // Without a login the method opens the login screen and returns before any loading dialog
        // is shown.
        if (!LoginControl.hasLogin()) {
            LoginActivity.start();
            return;
        }
        LoadingDialog.show("加载中");


        // The lookup and both flatMap stages run on the io scheduler, and PayPassListObserver
        // receives the result on the main thread, so it can update the views.
        MainApiClient.getApi().getOtherUser(LoginControl.getToken(), LoginControl.getUserId(), userAccount, null).flatMap(new OtherUserToUpgradeTypeFunc(this)).flatMap(new
                UpgradeTypeToPayPassFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayPassListObserver
                        (this));
    }


    private void readIntent() {
        Intent intent = getIntent();
        userAccount = intent.getStringExtra(IntentKeys.mobileExtra);
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        // The checks run in a fixed order, and only the first failing one is reported as a toast.
        if (otherUser == null || otherUser.userId == null) {
            T.s("用户不存在");
            return;
        }

        if (selectedType == null) {
            T.s("请选择升级类型");
            return;
        }
        if (selectedPay == null) {
            T.s("请选择付款方式");
            return;
        }

        if ("1".equals(selectedPay.id)) {

        }
        if ("2".equals(selectedPay.id)) {

        }
        if ("3".equals(selectedPay.id)) {

        }
        // Only options 4 and 5 start a further step here: 4 asks for the trade password, and 5
        // opens the bank list with an action built on this activity.
        if ("4".equals(selectedPay.id)) {
            openTradePwd();

        }

        if ("5".equals(selectedPay.id)) {
            ActionBankListActivity.start(0, new FinishAndRedirectAction(this));

        }

    }

    void showSuccessDialog(String result) {
        // The dialog gets a FinishAllAction built on this activity. The result text is parsed as
        // HTML, and it is only set when the dialog has a title view.
        TextView tv_title = TitledDialog.show(R.layout.dialog_customerupdate_success, new FinishAllAction(this))
                .getTitleView();
        if (tv_title != null) {
            tv_title.setText(Html.fromHtml(result));
        }
    }


    /**
     * tag and tradePwd are passed through unchanged, together with the level_id of selectedType.
     * When userAccount equals the logged-in user's mobile, the userId is sent as null instead of
     * otherUser's id.
     */
    void requestUpgrade(String tag, String tradePwd) {
        LoadingDialog.show("加载中");
        String userId = otherUser.userId;
        if (userAccount.equals(UserCache.getUserStatus().userMobile)) {
            userId = null;
        }

        MainApiClient.getApi().updateUpgrade(LoginControl.getToken(), LoginControl.getUserId(), selectedType.level_id, tag,
                tradePwd, userId).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateResultObserver
                (this));
    }

    String orderNo;

    /**
     * Opens the code-input dialog. One action is built for resending a code and the other for the
     * entered text, both on this activity.
     */
    final void showConfirmDialog() {
        CodeInputDialog.showDialog(new ResendCodeAction(this), new UpdateTextAction(this));
    }

    /**
     * Sends the current orderNo with the entered code. PutinConfirmObserver handles the reply on
     * the main thread.
     */
    void confirmOrder(String code) {
        LoadingDialog.show("加载中");
        MainApiClient.getApi().affirmUpgradePay(LoginControl.getToken(), LoginControl.getUserId(), orderNo, code).subscribeOn
                (Schedulers
                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PutinConfirmObserver(this));
    }


    void openTradePwd() {
        // The TypeSevenAction passed here receives the password entered on the next screen, with
        // this activity as its target.
        InputTradePwdActivity.startWithCallback(new TypeSevenAction(this));
    }

    private void initTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("商户升级");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }


    /**
     * Starts from the main activity and stores the mobile under mobileExtra, which readIntent
     * reads back.
     */
    public static void start(String mobile) {
        Intent intent = new Intent(YActivityM.getMainActivity(), CustomerUpdateActivity.class);
        intent.putExtra(IntentKeys.mobileExtra, mobile);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
