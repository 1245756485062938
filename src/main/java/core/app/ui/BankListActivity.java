/*
 * Screen listing the user's bank cards. onCreate inflates the layout, binds views and sets up the
 * header and list. It then requests the card list from the API on an IO thread and hands the
 * result to an observer on the main thread. The same request runs again whenever any activity
 * started for a result returns. The header's help button either opens the add-card flow or shows a
 * notice dialog, depending on the cached user status.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import core.android.views.listview.ListViewForScrollView;
import core.app.account.TipHelper;
import core.app.adapter.BankCardListAdapter;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;
import core.app.dialog.LayoutDialog;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankListActivity extends MyActivity {

    @Bind(R.id.listview)
    ListViewForScrollView listView;

    @Bind(R.id.rl_apply_card)
    RelativeLayout rl_apply_card;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.head_help)
    ImageButton ib_help;

    BankCardListAdapter adapter;

    /**
     * Paging is fixed: nothing here changes these values, so only the first page of up to 20 cards
     * is ever requested.
     */
    int page = 1;
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        // Must run before initHeader and initList, which dereference the bound view fields.
        ButterKnife.bind(this);
        initHeader();
        initList();
        loadBankCards();
        TipHelper.showAddBankTip();
    }


    private void initHeader() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("我的银行卡");
        ib_help.setVisibility(View.VISIBLE);
        // Shows a card-add icon in the help button; dontAnimate skips Glide's transition so the
        // icon appears at once.
        Glide.with(this)
                .load(Integer.valueOf(R.mipmap.ic_card_add))
                .dontAnimate()
                .into(ib_help);

    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    @OnClick(R.id.head_help)
    void supportCard(){
        int userStatus = UserCache.getUserStatus().status;
        // Only status 4 opens the add-card screen directly; any other status shows a dialog whose
        // action is a BankListStartMerchantAction.
        switch (userStatus){
            case 4:
                Intent intent = new Intent(this, AddBank1Activity.class);
                // Request code 6 is not checked on return, because onActivityResult reloads for
                // every request and result code.
                startActivityForResult(intent, 6);
                break;
            default:
                LayoutDialog.show(R.layout.dialog_notice_progress, new BankListStartMerchantAction(this));
                break;
        }
    }

    private void initList() {
        adapter = new BankCardListAdapter(this, R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BankListItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads even when the started screen was cancelled, so the list is refreshed after any
        // screen started for a result closes.
        loadBankCards();
    }

    private void loadBankCards() {
        LoadingDialog.show("加载中");
        MainApiClient.getApi().listBankCards(LoginControl.getToken(), LoginControl.getUserId(), page, pageSize,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankListObserver(this));
    }


    @OnClick(R.id.rl_apply_card)
    void addBank() {
        Html5Activity.startWithUrl(IntentKeys.dredgeUrl);
    }

    public static void start() {

        // Uses the main activity as both the context and the launcher, so the screen can be opened
        // without a reference to the current screen.
        Intent intent = new Intent(YActivityM.getMainActivity(), BankListActivity.class);
        YActivityM.getMainActivity().startActivity(intent);
    }

}
