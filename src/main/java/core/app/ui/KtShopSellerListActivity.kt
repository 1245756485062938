/*
 * Shows the logged-in user's seller orders as a paged list with pull-to-refresh and load-more on
 * scroll. onCreate shows a loading dialog, and onResume then reloads page 1, so the list is
 * fetched again each time the screen comes back to the front. Reloads use
 * SellerOrdersStatusObserver and load-more uses SellerOrdersObserver. Both go through requestList,
 * which sends the request only when logged in and opens LoginActivity otherwise. The companion's
 * trigger functions let the scroll and refresh helper classes reach the private reload and
 * load-more methods.
 */
package core.app.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.binding.ViewBinder
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.manager.YActivityM
import core.android.support.recyclerview.layoutmanager.ABaseLinearLayoutManager
import core.app.adapter.ShopSellerOrderAdapter
import core.app.bean.HttpResult
import core.app.bean.ShopSellerListOrder
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtShopSellerListActivity : MyActivity() {

    val blank by ViewBinder.bindView<View>(this, R.id.blank)
    val swiperefresh by ViewBinder.bindView<SwipeRefreshLayout>(this , R.id.swiperefresh)
    val recyclerView by ViewBinder.bindView<RecyclerView>(this , R.id.recyclerview )

    var adapter: ShopSellerOrderAdapter? = null
    /**
     * 1-based page number sent with each request. reloadList resets it to 1 and loadMore advances
     * it.
     */
    var page = 1
    /**
     * Sent with every request. Nothing in this class changes it from 0.
     */
    private var shopId = 0
    private var pageSize = 10

    val  title_bar_back_btn by ViewBinder.bindView<View>(this , R.id.title_bar_back_btn)
    val head_title by ViewBinder.bindView<TextView>(this ,R.id.head_title)


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ktactivity_shop_seller_list)
        initTitleBar()
        initRecyclerView()
        // The request itself is sent from onResume, which runs right after onCreate.
        LoadingDialog.show("加载中")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another screen resets paging
        // to page 1.
        reloadList()
    }
    /*********************************列表******************************/

    private fun initRecyclerView() {
        adapter = ShopSellerOrderAdapter(this, R.id.recyclerview)
        val layoutManager = ABaseLinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        // The scroll helper gets the activity and can ask for the next page through
        // triggerLoadMore.
        layoutManager.setOnRecyclerViewScrollLocationListener(recyclerView, SellerListScrollListener(this))

        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        swiperefresh.setColorSchemeColors(Color.parseColor("#45a4ff"))
        // The refresh helper can restart from page 1 through triggerReload.
        swiperefresh.setOnRefreshListener(SellerListRefreshListener(this))
    }

    private fun reloadList() {
        page = 1
        requestList(SellerOrdersStatusObserver(this))
    }

    private fun loadMore() {
        // compareTo(3) == -1 means fewer than 3 items. With 2 items nothing loads; with 3 or more
        // the next page is asked for. If adapter is null, the safe calls give null, the test is
        // false, and the else branch runs.
        if (adapter?.getItemCount()?.compareTo(3) == -1) { //加载没有更多数据的时候，总数目必须大于3才行。
            KLog.d("少于3")
        } else {
            KLog.e("加载更多!!!!!!!!!!!!!!!");
            // page is advanced before the request is sent. The observers may change it
            // afterwards.
            if (LoginControl.hasLogin()) {
                // Only advanced when logged in. Otherwise requestList opens login instead, and the
                // page number must not move on.
                page++
            }
            requestList(SellerOrdersObserver(this))
        }
    }


    private fun requestList(observer:Observer<HttpResult<List<ShopSellerListOrder>>> ) {
        if (LoginControl.hasLogin()) {
            // The arguments are token, user id, shop id, page and page size, in that order.
            ShopApiClient.getApi().listSellerOrders(LoginControl.getToken(), LoginControl.getUserId() ,shopId,page,pageSize)
                    .doOnUnsubscribe(SellerListStopRefreshAction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        } else {
            LoginActivity.start()
        }
    }



    private fun initTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE)

        head_title.setVisibility(View.VISIBLE)
        head_title.setMaxLines(1)
        head_title.setText("我的订单")

        title_bar_back_btn.setOnClickListener (SellerListCloseListener(this) )

    }


    companion object {

        /**
         * Lets outside helper classes reach the private loadMore.
         */
        fun triggerLoadMore(activity: KtShopSellerListActivity) {
            activity.loadMore()
        }
        fun triggerReload(activity: KtShopSellerListActivity) {
            activity.reloadList()
        }

        fun start() {
            val intent = Intent(YActivityM.getMainActivity(), KtShopSellerListActivity::class.java)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }

}
