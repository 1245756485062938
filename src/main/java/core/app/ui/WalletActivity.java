/*
 * Shows the wallet screen, from which the user can pick a settlement card, open top-up, withdrawal
 * or the bill list, and go back. On each resume it requests the user's bank cards and passes the
 * response through two flatMap steps to an observer. Network calls run on the io scheduler and
 * deliver on the main thread to small observer and action classes that are each handed this
 * activity. walletSubscription acts as an in-flight guard for that load, and bankListSubscription
 * is replaced whenever the card list is reloaded.
 */
package core.app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.app.bean.BankListItem;
import core.app.dialog.BankSelectDialog;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletActivity extends MyActivity {
    @Bind(R.id.tv_total) TextView tv_total;
    @Bind(R.id.tv_income) TextView tv_income;
    @Bind(R.id.tv_outcome) TextView tv_outcome;
    @Bind(R.id.tv_switch) TextView tv_switch;
    //银行卡信息View
    @Bind(R.id.tv_bankname) TextView tv_bankname;
    @Bind(R.id.tv_bottom) TextView tv_bottom;
    @Bind(R.id.icon) ImageView icon;
    @Bind(R.id.linear_bank) View linear_bank;
    @Bind(R.id.relative_bank) View relative_bank;


    /**
     * null means the list has not been loaded yet, which showBankSelector handles differently from
     * an empty list.
     */
    List<BankListItem> bankList ;//银行卡列表
    /**
     * btn_takeout opens the withdraw screen only when this is non-null, and saveCardSetting
     * compares a picked card against its cardId.
     */
    BankListItem selectedBank;//已选择的银行卡
    /**
     * btn_putin checks only for null: any non-null list, even an empty one, opens the top-up
     * screen.
     */
    List<BankListItem> putinBanks;
    @Bind(R.id.head_btn_submit)
    Button head_btn_submit;
    @Bind(R.id.title_bar_back_btn)
    TextView title_bar_back_btn;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.relative_top)
    View relative_top;
    @Bind(R.id.line)  View line;

    /**
     * While this is non-null, loadWalletData starts no new request, so repeated onResume calls do
     * not stack wallet loads.
     */
    Subscription walletSubscription;
    /**
     * Holds the latest card-list request so that loadBankList can unsubscribe it before starting
     * the next one.
     */
    Subscription bankListSubscription;

    @OnClick(R.id.head_btn_submit)
    void head_btn_submit() {
        // Drops the pending wallet load and closes the loading dialog before leaving for the bill
        // list.
        cancelRequest();
        BillListActivity2.start(null);
    }
    @OnClick(R.id.title_bar_back_btn)
    void title_bar_back_btn(){finish();}
    private void cancelRequest() {
        KLog.e("取消请求");
        if (walletSubscription != null) {
            walletSubscription.unsubscribe();
        }
        // 取消加载等待框
        LoadingDialog.close();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before setupViews, which dereferences the bound views.
        ButterKnife.bind(this);
        setupViews();
        // The dialog opens here, but the request itself is started from onResume, which runs after
        // onCreate.
        LoadingDialog.show( "加载中");
    }
    private void setupViews() {
        // #00ffffff has zero alpha, so the top bar is transparent. The white text colours below
        // use 0xffffffff, which is opaque white.
        relative_top.setBackgroundColor(Color.parseColor("#00ffffff"));
        title_bar_back_btn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_left_white,0,0,0);
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_btn_submit.setVisibility(View.VISIBLE);
        head_btn_submit.setText("账单");

        head_title.setText("钱包");
        head_title.setTextColor(0xffffffff);
        head_btn_submit.setTextColor(0xffffffff);
        // INVISIBLE hides the divider but keeps its space in the layout.
        line.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from top-up or withdrawal asks for fresh data,
        // subject to the guard in loadWalletData.
        loadWalletData();
    }

    public static void start(){
        // Launches from the main activity held by YActivityM rather than from a caller's context,
        // so that activity must exist.
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), WalletActivity.class));
    }

    /**
     * 加载账户信息
     */
    private void loadWalletData() {
        if (walletSubscription != null) {
            KLog.d("已在请求中");
        } else {
            // The observer receives only what the second flatMap step emits, not the raw card
            // list. doOnUnsubscribe runs WalletCancelAction whenever this subscription is
            // unsubscribed, including from cancelRequest.
            walletSubscription = MainApiClient.getApi()
                    .listBankCards(LoginControl.getToken(), LoginControl.getUserId(), 1, 10, 0)
                    .flatMap(new WalletBankListFunc(this))
                    .flatMap(new WalletBankIndexFunc(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(new WalletCancelAction(this))
                    .subscribe(new WalletIndexObserver(this));
        }
    }

    @OnClick(R.id.btn_putin)
    void btn_putin() {
        if (putinBanks != null) {
            WalletPutinActivity.start();
        } else {
            showAddCardDialog("银行卡");
        }
    }/*提示没绑卡*/
    void showAddCardDialog(String cardType) {
        // The dialog is built on YActivityM's main activity, not on this one; both button
        // listeners are handed this activity.
        new AlertDialog.Builder(YActivityM.getMainActivity())
                .setTitle("提示")
                .setMessage("检测到您未添加"+cardType+",是否前往添加")
                .setPositiveButton("确定", new WalletDismissAndBankListListener(this))
                .setNegativeButton("取消", new WalletDismissDialogListener(this))
                .create().show();
    }
    @OnClick(R.id.btn_takeout)
    void btn_takeout() {
        // With no settlement card, the savings-card prompt is shown instead. The withdraw screen
        // needs a card and finishes itself when none is passed.
        if (selectedBank == null) {
            showAddCardDialog("储蓄卡");
        } else {
            WalletTakeoutActivity.start(selectedBank);
        }
    }

    /**
     * 切换当前的储蓄卡
     */
    @OnClick(R.id.tv_switch)
    void showBanks() {
        showBankSelector();
    }

    void showBankSelector() {
        // There are three cases. A null list starts loadBankList(true), an empty list shows the
        // add-card prompt, and otherwise the selector opens with a WalletBankSelectAction that
        // holds this activity.
        if (bankList != null) {
            if (bankList.size() > 0) {
                BankSelectDialog.showDialog(bankList, new WalletBankSelectAction(this));
            } else {
                // 给个提醒吧
                showAddCardDialog("储蓄卡");
            }
        } else {
            loadBankList(true);
        }
    }
    void saveCardSetting(String cardId) {
        // A request goes out only when cardId is non-null, a card is already selected and the ids
        // differ. For example, if card A is selected, picking A does nothing, while picking B
        // shows the dialog and calls setClearing with B. This subscription is not kept in a field,
        // so cancelRequest does not affect it.
        if (cardId != null && selectedBank != null && !cardId.equals(selectedBank.cardId)) {
            LoadingDialog.show("正在保存结算卡设置");
            MainApiClient.getApi()
                    .setClearing(LoginControl.getToken(), LoginControl.getUserId(), cardId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SettlementCardSaveObserver(this));
        }
    }
    void setSelectedBank(BankListItem selectedBank) {
        // The field is assigned even for null, but the bank views are shown and filled only for a
        // non-null card.
        this.selectedBank = selectedBank;
        if (this.selectedBank != null) {
            linear_bank.setVisibility(View.VISIBLE);
            relative_bank.setVisibility(View.VISIBLE);
            tv_bankname.setText(this.selectedBank.bandName);
            tv_bottom.setText(this.selectedBank.bandNumber);
            // Glide.with(this) ties the logo load to this activity's lifecycle, and dontAnimate
            // sets the image without a transition.
            Glide.with(this).load(this.selectedBank.bandLogo).dontAnimate().into(icon);
        }
    }

    /**
     * 加载储蓄卡列表
     */
    private void loadBankList(boolean showDialog) {
        LoadingDialog.show("正在获取银行卡列表");
        // Unsubscribing the older request means its response, if still pending, is no longer
        // delivered.
        if (bankListSubscription != null) {
            bankListSubscription.unsubscribe();
        }
        // Makes the same card listing as loadWalletData, but with a last argument of 1, and sends
        // the result straight to WalletBankListObserver along with the showDialog flag.
        bankListSubscription = MainApiClient.getApi()
                .listBankCards(LoginControl.getToken(), LoginControl.getUserId(), 1, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletBankListObserver(this, showDialog));
    }

}
