/*
 * Lists shopping-voucher entries for a type passed through the Intent, fetched in pages from
 * ShopApiClient, with pull-to-refresh and load-more on scroll. Every onResume reloads page 1, and
 * each login check sends the user to LoginActivity when the session is gone. refreshFirstPage
 * resets the page and sets loading, and loadNextPage skips while that flag is true. Load-more also
 * waits until the adapter holds at least 3 items. Both paths share requestPage and differ only in
 * the observer that receives the result.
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
import core.app.adapter.VouchersShopListAdapter
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.binding.ViewBinder
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtVouchersShopListActivity : MyAutoLayoutActivity() {
    var adapter: VouchersShopListAdapter? = null
    /**
     * Set to true when a first-page refresh starts; loadNextPage does nothing while it is set.
     */
    var loading = false
    var extraType: Int = 0
    val swiperefresh: SwipeRefreshLayout by ViewBinder.bindView(this, R.id.swiperefresh)
    val recyclerview: RecyclerView by ViewBinder.bindView(this, R.id.recyclerview)
    val btn_bank: View by ViewBinder.bindView(this, R.id.btn_bank)
    /**
     * Page number sent with each request, starting at 1. refreshFirstPage resets it to 1 and
     * loadNextPage adds 1, so two load-mores after a refresh request page 3.
     */
    var page: Int = 1
    var pageSize: Int = 10

    companion object Companion {

        /**
         * 跳转方法
         */
        fun start(type:Int?) {
            // Starts from the activity returned by YActivityM.getMainActivity, so callers pass no
            // Context. The type goes under IntentKeys.idExtra, which readExtras reads back.
            val intent = Intent(YActivityM.getMainActivity(), KtVouchersShopListActivity::class.java)
            intent.putExtra(IntentKeys.idExtra, type)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_vouchers_shop_list)
        readExtras()
        initTitleBar()
        initRecyclerView()
        // The dialog appears before any data request; the first request is issued from onResume.
        LoadingDialog.show("加载中")

    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()

    }

    private fun initTitleBar() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "更多购物券"

        title_bar_back_btn.setOnClickListener(ShopListBackClickListener(this))
    }


    private fun initRecyclerView() {
        adapter = VouchersShopListAdapter(this, R.id.recyclerview)
        val linearLayoutManager = ABaseLinearLayoutManager(this)
        linearLayoutManager.orientation = ABaseLinearLayoutManager.VERTICAL
        linearLayoutManager.setOnRecyclerViewScrollLocationListener(recyclerview, ShopListScrollListener(this))

        recyclerview.setHasFixedSize(true)
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.adapter = adapter

        swiperefresh.setColorSchemeColors(YResUtil.getColor(R.color.main_blue))
        swiperefresh.setOnRefreshListener(ShopListRefreshListener2(this))



    }

    /**
     * 展示界面的时候.加载数据
     */
    fun refreshOnResume() {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()

        } else {
            refreshFirstPage()

        }

    }


    /**
     * 刷新第一页数据
     */
    fun refreshFirstPage() {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
        } else {
            loading = true
            page = 1
            //根据type值查询数据
            requestPage(ShopListRefreshObserver(this))
        }
    }

    /**
     * 加载更多
     */
    fun loadNextPage() {
        //如果列表的条数少于3  先不进行加载更多
        if (adapter?.itemCount?.compareTo(3) == -1) {
            // With 2 items, compareTo(3) is -1 and nothing loads. With a null adapter, itemCount
            // is null, the comparison is false, and control moves on to the loading check.
            KLog.d("少于3")
        }
        //加载数据和刷新数据不可以同时进行
        else if (loading) {
            KLog.d("正在刷新")
        } else {
            if (LoginControl.hasLogin()) {
                // The page advances only for a logged-in user. requestPage then either sends it or
                // opens LoginActivity.
                page++
            }
            //加载更多的数据
            requestPage(ShopListLoadMoreObserver(this))
        }
    }

    /**
     * 真正请求数据的方法
     */
    private fun requestPage(observer: Observer<HttpResult<List<VouchersListItem>>>) {
        if (LoginControl.hasLogin()) {
            // Sends the token, user id, extraType, page and pageSize. ShopListRefreshAction runs
            // when the subscription ends, the call runs on the IO scheduler, and results arrive on
            // the main thread.
            ShopApiClient.getApi()
                    .listLowerVouchers(LoginControl.getToken(), LoginControl.getUserId(), extraType, page, pageSize)
                    .doOnUnsubscribe(ShopListRefreshAction(this))
                    .subscribeOn(Schedulers.io())//IO线程
                    .observeOn(AndroidSchedulers.mainThread())//最后消费的线程运行在主线程
                    .subscribe(observer)//将数据交给真正消息者做最后的处理
        } else {
            LoginActivity.start()
        }
    }


    /**
     * A missing extra reads as 0, the same value extraType starts with.
     */
    private fun readExtras() {
        //接收Intent的内容
        extraType=intent.getIntExtra(IntentKeys.idExtra,0)
    }

    val title_bar_back_btn: View by ViewBinder.bindView(this, R.id.title_bar_back_btn)

    val head_title: TextView by ViewBinder.bindView(this, R.id.head_title)
}
