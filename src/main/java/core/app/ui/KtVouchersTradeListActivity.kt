/*
 * Lists voucher trade records for a type passed through the Intent, page by page, with
 * pull-to-refresh and load-more on scroll. Each onResume reloads page 1. The current request's
 * Subscription is kept in pageSubscription. A refresh cancels the request in flight before
 * starting a new one, and load-more returns early while a request is still subscribed, so a
 * load-more never overlaps a running request. Both paths go through requestPage with different
 * observers.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.log.T
import core.android.manager.YActivityM
import core.android.support.recyclerview.layoutmanager.ABaseLinearLayoutManager
import core.android.utils.YResUtil
import core.app.adapter.VouchersTradeListAdapter
import core.app.bean.HttpResult
import core.app.bean.VouchersTradeListItem
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.binding.ViewBinder
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtVouchersTradeListActivity : MyActivity() {
    var adapter: VouchersTradeListAdapter? = null

    var extraType: Int = 0
    val swiperefresh: SwipeRefreshLayout by ViewBinder.bindView(this, R.id.swiperefresh)
    val recyclerview: RecyclerView by ViewBinder.bindView(this, R.id.recyclerview)
    val btn_bank: View by ViewBinder.bindView(this, R.id.btn_bank)
    var page: Int = 1
    var pageSize: Int = 10
    /**
     * Holds the latest page request. It is null until the first request; after that request
     * finishes it stays set, and its isUnsubscribed becomes true.
     */
    private var pageSubscription: Subscription? = null

    companion object Companion {
        /**
         * 跳转方法
         */
        fun start(type: Int) {
            // Starts from the activity returned by YActivityM.getMainActivity and stores the type
            // under IntentKeys.idExtra for readExtras.
            val intent = Intent(YActivityM.getMainActivity(), KtVouchersTradeListActivity::class.java)
            intent.putExtra(IntentKeys.idExtra, type)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_vouchers_detail_list)
        initTitleBar()
        // Reading extras after initTitleBar does no harm because the title is a fixed string.
        // extraType is only needed once requests start in onResume.
        readExtras()
        initRecyclerView()
        LoadingDialog.show("加载中")

    }

    private fun readExtras() {
        //接收Intent的内容
        extraType=intent.getIntExtra(IntentKeys.idExtra,0)
    }

    override fun onResume() {
        super.onResume()
        refreshData()

    }

    private fun initTitleBar() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "购物券明细"

        title_bar_back_btn.setOnClickListener(TradeListBackClickListener(this))
    }


    private fun initRecyclerView() {
        adapter = VouchersTradeListAdapter(this, R.id.recyclerview)
        val linearLayoutManager = ABaseLinearLayoutManager(this)
        linearLayoutManager.orientation = ABaseLinearLayoutManager.VERTICAL
        linearLayoutManager.setOnRecyclerViewScrollLocationListener(recyclerview, TradeListScrollListener(this))

        recyclerview.setHasFixedSize(true)
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.adapter = adapter

        swiperefresh.setColorSchemeColors(YResUtil.getColor(R.color.main_blue))
        swiperefresh.setOnRefreshListener(TradeListRefreshListener(this))



    }

    /**
     * 刷新的方法
     */
    fun refreshData() {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
        } else {
            // Cancelling the previous request first also fires its doOnUnsubscribe action, and it
            // stops a stale load-more result from reaching its observer after the reset to page 1.
            pageSubscription?.unsubscribe()
            page = 1
            //根据type值查询数据
            requestPage(TradeListRefreshObserver(this))
        }
    }

    /**
     * 加载更多
     */
    fun loadNextPage() {
        // For a null pageSubscription, null == false is false, so the first load-more goes ahead.
        // A request that is still running causes a return here.
        if (pageSubscription?.isUnsubscribed == false) {
            return
        }
        //如果列表的条数少于3  先不进行加载更多

        if (adapter?.itemCount?.compareTo(3) == -1) {
            // With fewer than 3 items, compareTo(3) is -1 and no page is requested; with a null
            // adapter, the check is false and loading goes ahead.
            KLog.d("少于3")
        }
        //加载更多数据
        else {
            KLog.e("加载更多!!!!!!!!!!!!!!!")
            if (LoginControl.hasLogin()) {
                // The page advances only for a logged-in user; a logged-out user is sent to
                // LoginActivity by requestPage.
                page++
            }
            requestPage(TradeListLoadMoreObserver(this))
        }
    }


    private fun requestPage(observer: Observer<HttpResult<List<VouchersTradeListItem>>>) {
        // The Subscription is stored so refreshData can cancel it and loadNextPage can see whether
        // it is still running. When the user is logged out, nothing is stored and the previous
        // value stays.
        if (LoginControl.hasLogin()) {
            //做最后的统一调用操作
            pageSubscription = ShopApiClient.getApi()
                    .listVoucherTrades(LoginControl.getToken(), LoginControl.getUserId(), extraType, page, pageSize)
                    .doOnUnsubscribe(TradeListRefreshAction(this))
                    .subscribeOn(Schedulers.io())//执行IO 操作在IO线程
                    .observeOn(AndroidSchedulers.mainThread())//观察者 结果 接收在主线程
                    .subscribe(observer)//真正的消费者
        } else {
            LoginActivity.start()
        }

    }

    val title_bar_back_btn: View by ViewBinder.bindView(this, R.id.title_bar_back_btn)

    val head_title: TextView by ViewBinder.bindView(this, R.id.head_title)
}
