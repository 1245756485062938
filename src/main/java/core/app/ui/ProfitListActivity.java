/*
 * Lists bills for one profit type, page by page, in a pull-to-refresh list. onCreate reads the
 * type from the intent and sets up the list, which ends by issuing the first refresh. refresh
 * resets pageIndex to 1 and loadMore advances it; both go through requestBills. requestBills asks
 * MainApiClient for the current pageIndex and pageSize on an io thread and hands the result, on
 * the main thread, to the observer it was given.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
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
import core.app.adapter.BillListAdapter;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfitListActivity extends MyActivity {
    @Bind(R.id.listview)
    ZrcListView listView;
    @Bind(R.id.blank)
    View blank;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.head_title)
    TextView head_title;

    BillListAdapter adapter;
    /**
     * A page number starting at 1; refresh sets it back to 1 and loadMore raises it by one when
     * logged in.
     */
    int pageIndex=1;
    int pageSize=10;
    /**
     * Read from the intent in onCreate with 0 as the default; it picks the title and is sent with
     * every request.
     */
    int profitType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);
        profitType=getIntent().getIntExtra(IntentKeys.typeExtra,0);
        setupTitle();
        setupListView();
    }

    private void setupTitle() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        // Type 7 gets its own title; every other value, including the default 0, gets the second
        // one.
        if(profitType==7){
            head_title.setText("总利润");
        }else {
            head_title.setText("账单");
        }
    }

    @OnClick(R.id.title_bar_back_btn)
    void TitleBarBack(){
        finish();
    }
    private void setupListView() {
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(0xff45a4ff);
        header.setCircleColor(0xff45a4ff);
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xff45a4ff);
        listView.setFootable(footer);
        listView.setSelector(R.drawable.list_item_color_bg);

        //设置列表项出现动画
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        listView.setOnRefreshStartListener(new ProfitListStartListener(this));
        listView.setOnLoadMoreStartListener(new ProfitListRefreshListener(this));

        // The adapter is attached before refresh() so it already exists when the first request is
        // sent.
        adapter = new BillListAdapter(this, R.id.listview);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ProfitListItemClickListener(this));
        refresh();
    }

    final void refresh(){
        if(LoginControl.hasLogin()){
            // The loading dialog appears only when a request will actually be made; when logged
            // out, requestBills opens the login screen instead.
            LoadingDialog.show("加载中");
        }
        pageIndex=1;
        requestBills(new ProfitListRefreshObserver(this));
    }
    /**
     * When logged out, pageIndex does not move for a request that is never sent. Example: after
     * refresh pageIndex is 1, and two load-more calls request pages 2 and 3, each with pageSize
     * 10.
     */
    final void loadMore(){
        if(LoginControl.hasLogin()){
            pageIndex++;
        }
        requestBills(new ProfitListLoadMoreObserver(this));
    }

    private void requestBills(Observer<HttpResult<BillListBean>> observer){
        boolean isLogin= LoginControl.hasLogin();
        // When logged out the observer is never subscribed, so it receives no callback at all.
        if(!isLogin){
            LoginActivity.start();
        }else {
            MainApiClient.getApi()
                    .listBills(LoginControl.getToken(),LoginControl.getUserId(),profitType,pageIndex,pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }


    /**
     * type becomes profitType on the new screen.
     */
    public static void start(int type){
        Intent intent=new Intent(YActivityM.getMainActivity(), ProfitListActivity.class);
        intent.putExtra(IntentKeys.typeExtra,type);
        YActivityM.getMainActivity().startActivity(intent);
    }

}
