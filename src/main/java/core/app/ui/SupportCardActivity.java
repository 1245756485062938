/*
 * Lists supported bank cards, filtered by card type (credit or deposit tab) and by one of three
 * bank-type rows. The list has a header holding the two tabs. onClick changes cardType or bankType
 * and derives a cache slot from the pair. It then shows the cached list or fetches from the API,
 * and moves the visible indicator. onResume always reloads the current selection. cardMap and
 * cacheKey are the shared state read back when switching, so cacheKey must match the current
 * cardType and bankType before loadCards runs.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import core.app.adapter.SupportCardAdapter;
import core.app.bean.SupportCardBean;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支持的银行卡
 */
public class SupportCardActivity extends MyActivity implements View.OnClickListener{
    @Bind(R.id.title_bar_back_btn)
    TextView tv_left;
    @Bind(R.id.head_title)
    TextView tv_title;
    @Bind(R.id.activity_support_card_listview)
    ListView listView;
    /**
     * These views come from the inflated list header rather than the activity layout, so initViews
     * finds them by hand instead of binding them.
     */
    RelativeLayout creditLayout, depositLayout;
    View creditIndicator, depositIndicator;
    SupportCardAdapter adapter;
    @Bind(R.id.activity_support_card_rl_rongbao)
    RelativeLayout rl_rongbao;
    @Bind(R.id.activity_support_card_view_rongbao)
    View view_rongbao;
    @Bind(R.id.activity_support_card_rl_lefu)
    RelativeLayout rl_lefu;
    @Bind(R.id.activity_support_card_view_lefu)
    View view_lefu;
    @Bind(R.id.activity_support_card_rl_baofu)
    RelativeLayout rl_baofu;
    @Bind(R.id.activity_support_card_view_baofu)
    View view_baofu;
    /**
     * 缓存的地方
     */
    Map<Integer, List<SupportCardBean.CardInfo>> cardMap;
    /**
     * 筛选时候用的
     */
    int cardType = 0;
    /**
     * Holds 2, 4 or 5 depending on the row picked last; it starts at 2, the same value the first
     * row sets.
     */
    int bankType = 2;
    /**
     * cacheKey maps the pair to a slot from 0 to 5. bankType 2, 4 and 5 give base 0, 2 and 4, and
     * deposit cards (cardType 1) add 1. For example, bankType 4 with cardType 1 gives slot 3. The
     * start value 0 matches the initial pair.
     */
    private int cacheKey = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_card);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("支持的银行卡");

        tv_left.setOnClickListener(this);
        // Passing null as parent inflates the header without attaching it; addHeaderView then
        // places it at the top of the list.
        View headView = View.inflate(this, R.layout.item_support_card_head, null);
        creditLayout = (RelativeLayout)headView.findViewById(R.id.activity_support_card_rl_credit);
        creditIndicator = headView.findViewById(R.id.activity_support_card_view_credit);
        depositLayout = (RelativeLayout)headView.findViewById(R.id.activity_support_card_rl_deposit);
        depositIndicator = headView.findViewById(R.id.activity_support_card_view_deposit);
        // The header is added before setAdapter, since older Android versions reject addHeaderView
        // once an adapter is set.
        listView.addHeaderView(headView);
        cardMap = new HashMap<>();

        // The adapter starts empty and gets its cards later, either from the cache through
        // setCards or after loadCards.
        adapter = new SupportCardAdapter(this, new ArrayList<SupportCardBean.CardInfo>());
        listView.setAdapter(adapter);

        creditLayout.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        rl_rongbao.setOnClickListener(this);
        rl_lefu.setOnClickListener(this);
        rl_baofu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch changes one filter, recomputes cacheKey for the new pair, shows or fetches
        // that list, then updates the matching indicators.
        switch (v.getId()){
            case R.id.title_bar_back_btn:
                // 返回
                finish();
                break;
            case R.id.activity_support_card_rl_rongbao:
                // 融宝
                bankType = 2;
                // Keeps the current card type and picks the slot for bankType 2: 0 for credit, 1
                // for deposit.
                if (cardType == 0) {
                    cacheKey = 0;
                } else {
                    cacheKey = 1;
                }
                // A missing slot triggers a request; a cached list is shown with no network call.
                if (cardMap.get(cacheKey) == null){
                    loadCards();
                } else {
                    adapter.setCards(cardMap.get(cacheKey));
                }

                view_rongbao.setVisibility(View.VISIBLE);
                view_lefu.setVisibility(View.INVISIBLE);
                view_baofu.setVisibility(View.INVISIBLE);
                break;
            case R.id.activity_support_card_rl_lefu:
                // 乐付
                bankType = 4;
                if (cardType == 0) {
                    cacheKey = 2;
                } else {
                    cacheKey = 3;
                }
                if (cardMap.get(cacheKey) == null){
                    loadCards();
                } else {
                    adapter.setCards(cardMap.get(cacheKey));
                }

                view_rongbao.setVisibility(View.INVISIBLE);
                view_lefu.setVisibility(View.VISIBLE);
                view_baofu.setVisibility(View.INVISIBLE);
                break;
            case R.id.activity_support_card_rl_baofu:
                // 宝付
                bankType = 5;
                if (cardType == 0) {
                    cacheKey = 4;
                } else {
                    cacheKey = 5;
                }
                if (cardMap.get(cacheKey) == null){
                    loadCards();
                } else {
                    adapter.setCards(cardMap.get(cacheKey));
                }

                view_rongbao.setVisibility(View.INVISIBLE);
                view_lefu.setVisibility(View.INVISIBLE);
                view_baofu.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_support_card_rl_credit:
                // 信用卡
                cardType = 0;
                // Any bankType other than 2 or 4 takes the last branch, giving slot 4.
                if (bankType == 2){
                    cacheKey = 0;
                } else if (bankType == 4) {
                    cacheKey = 2;
                } else {
                    cacheKey = 4;
                }
                if (cardMap.get(cacheKey) == null){
                    loadCards();
                } else {
                    adapter.setCards(cardMap.get(cacheKey));
                }

                creditIndicator.setVisibility(View.VISIBLE);
                depositIndicator.setVisibility(View.INVISIBLE);
                break;
            case R.id.activity_support_card_rl_deposit:
                // 储蓄卡
                cardType = 1;
                if (bankType == 2){
                    cacheKey = 1;
                } else if (bankType == 4) {
                    cacheKey = 3;
                } else {
                    cacheKey = 5;
                }
                if (cardMap.get(cacheKey) == null){
                    loadCards();
                } else {
                    adapter.setCards(cardMap.get(cacheKey));
                }
                creditIndicator.setVisibility(View.INVISIBLE);
                depositIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the list loads before any
        // tab is clicked; it fetches even when the current slot is already cached.
        loadCards();
    }

    /** 加载银行卡列表 */
    private void loadCards(){
        // Requests up to 100 cards from page 1 for the current cardType and bankType. The dialog
        // shown here stays up until something dismisses it once SupportCardObserver receives the
        // result on the main thread.
        LoadingDialog.show("加载中");
        MainApiClient.getApi().listSupportCards(LoginControl.getToken(), LoginControl.getUserId(), cardType, bankType, 100, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SupportCardObserver(this));
    }


    public static void start(){
        Intent intent = new Intent(YActivityM.getMainActivity(), SupportCardActivity.class);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
