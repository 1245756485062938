/*
 * Shows a paged list of customers of the type given to newInstance, loaded from the main API each
 * time the fragment is started and again on pull-to-refresh or load-more gestures. The page field
 * is shared state: refresh sets it back to 1, loadMore advances it, and requestCustomers reads it
 * when it builds the call. Results reach CustomerRefreshObserver or CustomerLoadMoreObserver on
 * the main thread, and those read the package-visible listview and adapter fields to change the
 * rows and the header or footer state.
 */
package core.app.fragments;

import android.os.Bundle;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.fragment.LazyFragment;
import core.android.views.zrc.SimpleFooter;
import core.android.views.zrc.SimpleHeader;
import core.android.views.zrc.ZrcListView;
import core.app.adapter.CustomerManagerAdapter;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.HttpResult;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.ui.LoginActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户会员列表
 */
public class CustomerListFragment extends LazyFragment {

    ZrcListView listview;

    CustomerManagerAdapter adapter;

    /**
     * Page sent with the next request, starting at 1; for example, a refresh followed by two
     * load-more gestures requests pages 1, 2 and 3.
     */
    int page = 1;
    int pageSize = 10;

    private int customerType;

    /**
     * Stores index under IntentKeys.typeExtra, and onCreate reads it back into customerType, so
     * onCreate expects these arguments to be present.
     */
    public static CustomerListFragment newInstance(int index) {
        final Bundle args = new Bundle();
        args.putInt(IntentKeys.typeExtra, index);
        CustomerListFragment fragment = new CustomerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerType = getArguments().getInt(IntentKeys.typeExtra);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_customer);

        // listview must be assigned before initViews, which attaches the header, footer, listeners
        // and adapter to it.
        listview = (ZrcListView) findViewById(R.id.listview);

        initViews();
    }

    private void initViews() {
        adapter = new CustomerManagerAdapter(getActivity(), R.id.listview);

        // 为ListView设置刷新样式，Header与Footer
        SimpleHeader header = new SimpleHeader(getActivity());
        header.setTextColor(getResources().getColor(R.color.app_theme));
        header.setCircleColor(getResources().getColor(R.color.app_theme));
        listview.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(getActivity());
        footer.setCircleColor(getResources().getColor(R.color.app_theme));
        listview.setFootable(footer);

        // 刷新事件回调（可选）
        listview.setOnRefreshStartListener(new CustomerRefreshListener(this));

        // 加载更多事件回调（可选）
        listview.setOnLoadMoreStartListener(new CustomerLoadMoreListener(this));

        listview.setSelector(R.drawable.list_item_color_bg);
        listview.setAdapter(adapter);
        // 点击事件
        listview.setOnItemClickListener(new CustomerItemClickListener(this));
    }

    final void refresh() {
        // The dialog opens only when a request will be sent; CustomerRefreshObserver closes it on
        // both a result and an error.
        if (LoginControl.hasLogin()) {
            LoadingDialog.show("加载中");
        }
        page = 1;
        requestCustomers(new CustomerRefreshObserver(this));
    }

    final void loadMore() {
        // Without a login the page stays as it is, and requestCustomers opens the login screen
        // instead of sending a request.
        if (LoginControl.hasLogin()) {
            page++;
        }

        Observer<HttpResult<CustomerManagerListBean>> observer = new CustomerLoadMoreObserver(this);

        requestCustomers(observer);
    }

    private void requestCustomers(Observer<HttpResult<CustomerManagerListBean>> observer) {
        // The call runs on the IO scheduler and its result is delivered on the main thread, where
        // the observers change the list view.
        if (LoginControl.hasLogin()) {
            MainApiClient.getApi().listClients(LoginControl.getToken(), LoginControl.getUserId(), page, pageSize, customerType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } else {
            LoginActivity.start();
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();

        // Every time the fragment becomes visible, the list is reloaded from page 1, replacing the
        // rows it held.
        refresh();
    }
}
