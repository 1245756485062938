/*
 * Shows a two-column grid of shop goods of the type given to newInstance, loaded page by page from
 * the shop API. Each time the fragment becomes visible, and on each swipe-down, refresh reloads
 * page 1; reaching the bottom while scrolling is idle calls loadMore for the next page. Every
 * request goes through requestGoods, which attaches ShopGoodUnsubscribeAction so that the loading
 * dialog and the swipe spinner are cleared when the request ends. The page field is shared with
 * ShopGoodLoadMoreObserver, which steps it back when a load-more brings nothing.
 */
package core.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import com.umeng.analytics.MobclickAgent;

import core.android.control.LoginControl;
import core.android.fragment.LazyFragment;
import core.android.log.KLog;
import core.android.log.T;
import core.android.support.recyclerview.layoutmanager.ABaseGridLayoutManager;
import core.android.utils.YResUtil;
import core.android.views.stickyheadersrecyclerview.StickyRecyclerItemClickListener;
import core.app.adapter.ShopGoodAdapter;
import core.app.bean.HttpResult;
import core.app.bean.ShopGoodListItem;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.ShopApiClient;
import core.app.ui.LoginActivity;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopGoodListFragment extends LazyFragment {

    // 商品列表
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    // 刷新布局
    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    // 列表适配
    ShopGoodAdapter adapter;

    /**
     * Made visible by ShopGoodRefreshObserver when a refresh returns no goods, and hidden once
     * goods arrive.
     */
    @Bind(R.id.btn_bank)
    View btn_bank;

    /**
     * Read from the arguments under IntentKeys.flagExtra and sent with every goods request.
     */
    int shopType;
    int page = 1;
    int pageSize = 10;

    public static Fragment newInstance(int index) {
        final Bundle args = new Bundle();
        args.putInt(IntentKeys.flagExtra, index);
        ShopGoodListFragment fragment = new ShopGoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shop_goodlist);
        ButterKnife.bind(this, getContentView());

        readArguments();
        initViews();

        // Shown once on creation when a request will be sent; ShopGoodUnsubscribeAction dismisses it when the request ends.
        if (LoginControl.hasLogin()) {
            LoadingDialog.show("加载中");
        }
    }

    private void initViews() {
        // 适配
        adapter = new ShopGoodAdapter();

        // 2列布局
        ABaseGridLayoutManager layoutManager = new ABaseGridLayoutManager(getActivity(), 2);
        // The scroll listener is attached through the layout manager, and its bottom-when-idle
        // callback is what drives loadMore.
        layoutManager.setOnRecyclerViewScrollListener(recyclerView, new ShopGoodScrollListener(this));

        // 点击监听
        recyclerView.addOnItemTouchListener(new StickyRecyclerItemClickListener(getActivity(), new ShopGoodItemClickListener(this)));
        // 样式
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        swiperefresh.setColorSchemeColors(YResUtil.getColor(R.color.main_blue));
        swiperefresh.setOnRefreshListener(new ShopGoodRefreshListener(this));
    }

    private void readArguments() {
        shopType = getArguments().getInt(IntentKeys.flagExtra);
    }

    final void refresh() {
        // 拖拽刷新中 不显示模态
        if (!LoginControl.hasLogin()) {
            T.s("登录失效");
            LoginActivity.start();
        } else {
            page = 1;
            requestGoods(new ShopGoodRefreshObserver(this));
        }
    }

    final void loadMore() {
        // Dismissed by ShopGoodUnsubscribeAction when the request ends.
        // If this page comes back empty, ShopGoodLoadMoreObserver steps page back by one.
        if (LoginControl.hasLogin()) {
            LoadingDialog.show("正在加载更多");
            // For example, after one load-more the page is 2; if that page comes back empty, the
            // observer sets it back to 1, so the next bottom scroll asks for page 2 again.
            page++;
        }
        requestGoods(new ShopGoodLoadMoreObserver(this));
    }

    private void requestGoods(Observer<HttpResult<List<ShopGoodListItem>>> observer) {
        if (LoginControl.hasLogin()) {
            // doOnUnsubscribe runs ShopGoodUnsubscribeAction when the subscription ends, which
            // RxJava does after onCompleted or onError reaches the observer, so the dialog and
            // spinner are cleared for both outcomes.
            ShopApiClient.getApi().listShopGoods(LoginControl.getToken(), LoginControl.getUserId(), 0, shopType, page, pageSize, null)
                    .doOnUnsubscribe(new ShopGoodUnsubscribeAction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            LoginActivity.start();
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
        // visit is timed separately under the same page name.
        MobclickAgent.onPageStart("下级交易记录");
        KLog.d("Fragment 显示 ");

        // Every time the page becomes visible, the goods reload from page 1 without a modal
        // dialog; the dialog opened in onCreateViewLazy covers only the first load.
        refresh();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("下级交易记录");
        KLog.d("Fragment 掩藏 ");
    }
}
