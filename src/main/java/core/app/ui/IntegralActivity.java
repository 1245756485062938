/*
 * Shows the signed-in user's bill records in a paged list with pull-to-refresh, under a title bar
 * with a back button and a rules button. onCreate inflates the layout, binds views, then
 * configures the list and the title bar. refresh and loadMore share the page counter and both go
 * through requestBills, which calls listBills on an IO thread and delivers the result on the main
 * thread to a new observer made for each call.
 */
package core.app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;
import core.android.views.stickyheadersrecyclerview.StickyRecyclerItemClickListener;
import core.app.adapter.IntegralListAdapter;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralActivity extends MyActivity {

    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.blank)
    View blank;

    IntegralListAdapter billAdapter;

    /**
     * page is 1-based: refresh resets it and loadMore advances it. pageSize 20 and billType 0 are
     * sent unchanged with every request.
     */
    int page = 1, pageSize = 20, billType = 0;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;


    @Bind(R.id.head_title)
    TextView head_title;

    @Bind(R.id.head_btn_submit)
    Button head_btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Binding must come before setupListView and setupTitleBar, because both dereference the
        // bound fields.
        ButterKnife.bind(this);
        setupListView();
        setupTitleBar();
    }

    /**
     * Resetting page before the request makes a refresh always fetch page 1. For example, after
     * pages 1 to 3 have loaded, it asks for page 1 again.
     */
    final void refresh() {
        page = 1;
        requestBills(new IntegralBillListObserver(this));
    }


    /**
     * The dialog is shown before the request, when one is sent. page is increased first, so the request asks for the
     * next page.
     */
    final void loadMore() {
        if (LoginControl.hasLogin()) {
            LoadingDialog.show("加载中");
            page++;
        }
        // When not logged in, page stays unchanged and requestBills takes its logged-out branch,
        // so no dialog is shown and nothing is fetched.
        requestBills(new IntegralBillLogObserver(this));
    }

    private void requestBills(Observer<HttpResult<BillListBean>> observer) {
        if (LoginControl.hasLogin()) {
            // Token and user id are read at call time. subscribeOn puts the network call on the IO
            // scheduler, and observeOn hands the result to the observer on the main thread.
            MainApiClient.getApi().listBills(LoginControl.getToken(), LoginControl.getUserId(), billType, page, pageSize)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            // On this branch the observer is never subscribed, so it gets no callback.
            T.s("登录失效");
            LoginActivity.start();
        }
    }

    private void setupListView() {

        billAdapter = new IntegralListAdapter();
        final ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(this);
        linearLayoutManager.setOrientation(ABaseLinearLayoutManager.VERTICAL);
        linearLayoutManager.setOnRecyclerViewScrollLocationListener(recyclerView, new IntegralScrollLocationListener(this));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(billAdapter);
        recyclerView.addOnItemTouchListener(new StickyRecyclerItemClickListener(this, new IntegralItemClickListener(this)));
        swiperefresh.setColorSchemeColors(getResources().getColor(R.color.main_blue));
        swiperefresh.setOnRefreshListener(new IntegralRefreshListener(this));

    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_btn_submit.setVisibility(View.VISIBLE);
        head_title.setText("积分");
        head_btn_submit.setText("积分规则");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.head_btn_submit)
    void rule() {
        IntegralRuleActivity.start();
    }


}
