/*
 * Shows the paged trade records tied to one CustomerManagerListItem, which the hosting activity
 * received in its intent. Once ButterKnife has bound listview, initData must run before any
 * request, because requestTrades reads customerItem.id. The pull-to-refresh and load-more gestures
 * call refresh and loadMore, which share the page field with requestTrades. Responses arrive on
 * the main thread at PersonTradeRefreshObserver or PersonTradeLoadMoreObserver, which change the
 * package-visible adapter and listview. The list loads automatically only when the fragment
 * becomes visible with no rows.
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
import core.app.adapter.PersonTradeAdapter;
import core.app.bean.CustomerManagerListItem;
import core.app.bean.HttpResult;
import core.app.bean.PersonTradeListBean;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.ui.LoginActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonTradeListFragment extends LazyFragment {

    @Bind(R.id.listview)
    ZrcListView listview;

    PersonTradeAdapter adapter;

    int page = 1;
    int pageSize = 10;

    /**
     * Stays null until initData reads it from the activity's intent under
     * IntentKeys.clientItemExtra.
     */
    CustomerManagerListItem customerItem = null;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_person_tradelist);
        // Binding comes after setContentView because the bound views are looked up inside the
        // content view that call creates.
        ButterKnife.bind(this, getContentView());

        // initData runs first so that customerItem is set before any refresh can reach
        // requestTrades.
        initData();
        initViews();
    }

    private void initData() {
        customerItem = (CustomerManagerListItem) getActivity().getIntent().getSerializableExtra(IntentKeys.clientItemExtra);
    }

    private void initViews() {
        adapter = new PersonTradeAdapter(getActivity(), R.id.listview);

        SimpleHeader header = new SimpleHeader(getActivity());
        header.setTextColor(getResources().getColor(R.color.app_theme));
        header.setCircleColor(getResources().getColor(R.color.app_theme));
        listview.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(getActivity());
        footer.setCircleColor(getResources().getColor(R.color.app_theme));
        listview.setFootable(footer);

        listview.setSelector(R.drawable.list_item_color_bg);
        listview.setOnRefreshStartListener(new ZrcListView.OnStartListener() {

            @Override
            public void onStart() {
                refresh();
            }
        });

        listview.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {

            @Override
            public void onStart() {
                loadMore();
            }
        });

        listview.setAdapter(adapter);

        // 点击事件
        listview.setOnItemClickListener(new PersonTradeItemClickListener(this));
    }

    final void refresh() {
        // The dialog opens whether or not the user is logged in; without a login, requestTrades
        // calls the observer's onError, and that closes the dialog again.
        LoadingDialog.show("加载中");
        page = 1;
        requestTrades(new PersonTradeRefreshObserver(this));
    }

    final void loadMore() {
        // The page advances only when a request will be sent, so page 1 becomes 2 for the second
        // batch.
        if (LoginControl.hasLogin()) {
            page++;
        }
        Observer<HttpResult<PersonTradeListBean>> observer = new PersonTradeLoadMoreObserver(this);

        requestTrades(observer);
    }

    private void requestTrades(Observer<HttpResult<PersonTradeListBean>> observer) {
        // Without a login no request is sent; the login screen opens, the list keeps its
        // current rows and the observer receives an error so that its loading state ends.
        if (LoginControl.hasLogin()) {
            // Requires customerItem to have been set by initData, because its id is passed as the
            // last argument of the query.
            MainApiClient.getApi().listProfits(LoginControl.getToken(), LoginControl.getUserId(), page, pageSize, customerItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } else {
            LoginActivity.start();
            observer.onError(new IllegalStateException("未登录"));
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        KLog.d("Fragment所在的Activity onResume, onResumeLazy ");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // MobclickAgent page start and end are paired in the shown and hidden callbacks, so each
        // visit to this page is timed separately.
        MobclickAgent.onPageStart("下级交易记录");
        KLog.d("Fragment 显示 ");

        // 切换选项卡 滑动到本页时 自动刷新
        if (adapter.getCount() < 1) {
            listview.refresh();
        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("下级交易记录");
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
