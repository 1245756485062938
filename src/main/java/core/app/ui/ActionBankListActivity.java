package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import core.android.views.zrc.SimpleFooter;
import core.android.views.zrc.SimpleHeader;
import core.android.views.zrc.ZrcListView;
import core.app.adapter.BankCardListAdapter;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.constant.IntentKeys;
import core.app.network.MainApiClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选择银行卡
 * Lists the user's bank cards with pull-down refresh and load-more. Tapping a card hands its
 * cardId to the static callback set in start(); the last row is a help footer.
 */
public class ActionBankListActivity extends MyActivity {

    /**
     * Receives the picked cardId. A second start before a pick replaces it.
     */
    static Action1<String> callback;

    @Bind(R.id.listview)
    ZrcListView listview;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    BankCardListAdapter adapter;

    /**
     * The type query of bankcard/index, as given to start().
     */
    int type;

    int page = 1, pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bank_list);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(IntentKeys.typeExtra, 0);
        setupTitleBar();
        setupListView();
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("选择银行卡");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.head_help)
    void supportCard() {
        SupportCardActivity.start();
    }

    void openHelp() {
        Html5Activity.startWithUrl(IntentKeys.guideUrl);
    }

    private void setupListView() {
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(0xff45a4ff);
        header.setCircleColor(0xff45a4ff);
        listview.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xff45a4ff);
        listview.setFootable(footer);

        listview.setItemAnimForTopIn(R.anim.topitem_in);
        listview.setItemAnimForBottomIn(R.anim.bottomitem_in);

        // The help row is the list's last row; ActionBankListItemClickListener sends a tap on it
        // to openHelp.
        TextView helpRow = new TextView(this);
        helpRow.setText("使用帮助");
        helpRow.setTextColor(0xff45a4ff);
        helpRow.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        helpRow.setPadding(padding, padding, padding, padding);
        listview.addFooterView(helpRow);

        listview.setOnRefreshStartListener(new ActionBankStartListener(this));
        listview.setOnLoadMoreStartListener(new ActionBankStartListener2(this));

        adapter = new BankCardListAdapter(this, R.id.listview);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new ActionBankListItemClickListener(this));

        // The first load starts after the adapter and both listeners are set.
        listview.refresh();
    }

    void refresh() {
        page = 1;
        requestBankCards(new BankListObserver2(this));
    }

    void loadMore() {
        page++;
        requestBankCards(new BankListMoreObserver(this));
    }

    private void requestBankCards(Observer<HttpResult<BankListBean>> observer) {
        MainApiClient.getApi().listBankCards(LoginControl.getToken(), LoginControl.getUserId(), page, pageSize, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The callback is stored before launching. The intent is built from the main activity, not
     * from the caller.
     */
    public static void start(int type, Action1<String> callback) {
        ActionBankListActivity.callback = callback;
        Intent intent = new Intent(YActivityM.getMainActivity(), ActionBankListActivity.class);
        intent.putExtra(IntentKeys.typeExtra, type);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
