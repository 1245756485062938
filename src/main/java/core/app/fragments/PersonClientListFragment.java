/*
 * Shows a paged list of the users under the customer passed in the activity intent. The list
 * view's refresh and load-more gestures reach listener objects that hold this fragment. refresh
 * and loadMore share the page counter, and each sends one request through requestList with its own
 * observer. refresh resets the page to 1 and loadMore advances it. On each start the list
 * refreshes only while the adapter is empty, so returning to the fragment keeps the pages already
 * loaded.
 */
package core.app.fragments;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import com.umeng.analytics.MobclickAgent;

import core.android.control.LoginControl;
import core.android.fragment.LazyFragment;
import core.android.log.KLog;
import core.android.views.zrc.SimpleFooter;
import core.android.views.zrc.SimpleHeader;
import core.android.views.zrc.ZrcListView;
import core.app.adapter.CustomerListAdapter;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.CustomerManagerListItem;
import core.app.bean.HttpResult;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.ui.LoginActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonClientListFragment extends LazyFragment {
    @Bind(R.id.listview)
    ZrcListView listview;
    CustomerListAdapter adapter;
    /**
     * One-based page number sent with each request, with pageSize items asked for per page.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Read from the intent before the list is set up; requestList sends its id with every request.
     */
    CustomerManagerListItem customer = null;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_person_clientlist);
        ButterKnife.bind(this, getContentView());

        // The customer must be read before initListView, because the listeners it installs lead to
        // requests that use customer.id.
        readIntentData();
        initListView();
    }

    private void readIntentData() {
        customer = (CustomerManagerListItem) getActivity().getIntent().getSerializableExtra(IntentKeys.clientItemExtra);
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // The adapter is created before the list's header, footer and listeners, and is attached
        // to the list afterwards.
        adapter = new CustomerListAdapter(getActivity(), R.id.listview);
        //设置下拉刷新样式
        SimpleHeader header = new SimpleHeader(getActivity());
        header.setTextColor(getResources().getColor(R.color.app_theme));
        header.setCircleColor(getResources().getColor(R.color.app_theme));
        listview.setHeadable(header);
        //设置上拉加载样式
        SimpleFooter footer = new SimpleFooter(getActivity());
        footer.setCircleColor(getResources().getColor(R.color.app_theme));
        listview.setFootable(footer);

        listview.setSelector(R.drawable.list_item_color_bg);//设置列表项的背景色
        //设置监听
        listview.setOnRefreshStartListener(new ClientListRefreshListener(this));
        listview.setOnLoadMoreStartListener(new ClientListLoadMoreListener(this));
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new ClientItemClickListener(this));
    }

    /**
     * 刷新
     */
    final void refresh() {
        LoadingDialog.show("加载中");
        // Resetting to 1 makes a refresh always ask for the first page, whatever page load-more
        // had reached.
        page = 1;
        requestList(new ClientListObserver(this));
    }


    /**
     * 加载更多，也就是加载下一页
     */
    final void loadMore() {
        if (LoginControl.hasLogin()) {
            // The page advances only when a request will really be sent. For example, on page 3
            // while logged in, the next request asks for page 4; without a login the page stays at
            // 3.
            page++;
        }
        requestList(new ClientListLoadMoreObserver(this));
    }

    //请求网络
    private void requestList(Observer<HttpResult<CustomerManagerListBean>> observer) {
        // Without a login no request is sent, the login screen opens instead and the observer
        // receives an error so that its loading state ends.
        if (LoginControl.hasLogin()) {
            MainApiClient.getApi().listLowerUsers(LoginControl.getToken(), LoginControl.getUserId(), page, pageSize, customer.id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            LoginActivity.start();
            observer.onError(new IllegalStateException("未登录"));
        }
    }

    //===========================================================
    // Fragment生命周期
    //===========================================================
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        KLog.d("Fragment所在的Activity onResume, onResumeLazy ");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        MobclickAgent.onPageStart("他的下级");

        // Only an empty adapter starts the list's refresh; with items loaded, the list is left as
        // it is.
        if (adapter.getCount() < 1) {
            listview.refresh();
        }

        KLog.d("Fragment 显示 ");
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("他的下级");
        KLog.d("Fragment 掩藏 ");
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
