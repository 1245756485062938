/*
 * Lists the user's vouchers in pages, with pull-to-refresh and load-more, plus a summary fetched
 * separately. onCreate binds the header and the RecyclerView and opens a loading dialog. Every
 * onResume calls loadData, which fetches the summary through CouponInfoObserver and then calls
 * refresh, so each return to the screen restarts from page 1. refresh and loadMore share
 * pageNumber and the refreshing flag, and both go through requestPage, each with a different
 * observer that receives this activity. Each entry point checks the login first and otherwise
 * starts LoginActivity.
 */
package core.app.ui

import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.log.T
import core.android.support.recyclerview.layoutmanager.ABaseLinearLayoutManager
import core.app.account.TipHelper
import core.app.adapter.VouchersListAdapter
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import core.app.constant.UserCache
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.binding.bindView
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtVouchersListActivity : MyAutoLayoutActivity() {

    val swipeRefresh: SwipeRefreshLayout by bindView(R.id.swiperefresh)

    val recyclerview2: android.support.v7.widget.RecyclerView by bindView(R.id.recyclerview)

    val relative1: View by bindView(R.id.relative1)

    val relative2: View by bindView(R.id.relative2)


    val tvMoney: TextView by bindView(R.id.tv_money)

    val btnBank: View by bindView(R.id.btn_bank)

    val btnSend: View by bindView(R.id.btn_send)

    val btnQrcode: View by bindView(R.id.btn_qrcode)

    val tvTips: View by bindView(R.id.tv_tips)


    val titleBarBackBtn: View by bindView(R.id.title_bar_back_btn)

    val headTitle: TextView by bindView(R.id.head_title)

    val headBtnSubmit: Button by bindView(R.id.head_btn_submit)


    /**
     * It is created once in setupRecyclerView, and loadMore reads its item count to decide whether
     * paging is allowed.
     */
    var adapter: VouchersListAdapter? = null
        private set

    /**
     * refresh sets it to true, and while it is true loadMore returns at once, so a next-page
     * request can't start during a reload of page 1.
     */
    var refreshing: Boolean = false

    /**
     * This is a one-based page index. refresh sets it to 1 and loadMore increments it before
     * requesting, so after a refresh the next loadMore asks for page 2 with pageSize 10.
     */
    var pageNumber: Int = 1
    private var pageSize: Int = 10


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_vouchers_list)
        setupViews()
        setupRecyclerView()
        LoadingDialog.show("加载中")

        // If the cached user status type is 4, the tip is shown with TipIconAction attached. Any
        // other type shows the same tip key and image with no action.
        if (UserCache.getUserStatus().type == 4) {
            showSendTip()
        } else {
            TipHelper.showTipOnce("ic_tip_voucherslist_send", R.mipmap.ic_tip_voucherslist_send, null)
        }

    }

    fun showSendTip() {
        TipHelper.showTipOnce("ic_tip_voucherslist_send",
                R.mipmap.ic_tip_voucherslist_send,
                TipIconAction)

    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun setupViews() {
        titleBarBackBtn.visibility = View.VISIBLE
        headBtnSubmit.visibility = View.VISIBLE
        headTitle.visibility = View.VISIBLE
        headTitle.maxLines = 1
        headTitle.text = "购物券"
        headBtnSubmit.text = "明细"

        titleBarBackBtn.setOnClickListener(VouchersListCloseListener(this))
        headBtnSubmit.setOnClickListener(VouchersTradeListAllListener)

    }

    private fun setupRecyclerView() {
        adapter = VouchersListAdapter(this, R.id.recyclerview)

        var layoutManager = ABaseLinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The custom layout manager reports scroll location to VouchersListScrollListener, which,
        // like the refresh listener below, is given this activity.
        layoutManager.setOnRecyclerViewScrollLocationListener(recyclerview2, VouchersListScrollListener(this))

        // setHasFixedSize tells RecyclerView that adapter changes don't change its own size, so it
        // can skip a relayout of itself.
        recyclerview2.setHasFixedSize(true)
        recyclerview2.layoutManager = layoutManager
        recyclerview2.adapter = adapter

        swipeRefresh.setColorSchemeColors(Color.parseColor("#45a4ff"))
        swipeRefresh.setOnRefreshListener(VouchersListRefreshListener(this))

        btnSend.setOnClickListener(VouchersSendClickListener)
        btnQrcode.setOnClickListener(GenerateClickListener2)
        tvTips.setOnClickListener(TipClickListener)

    }

    fun loadData() {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
        } else {
            ShopApiClient.getApi()
                    .getVoucherDetail(LoginControl.getToken(),
                            LoginControl.getUserId(),
                            LoginControl.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CouponInfoObserver(this))

            // refresh is called right after the summary request is subscribed, so the two requests
            // run at the same time.
            refresh()
        }
    }

    fun refresh() {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
        } else {
            refreshing = true
            pageNumber = 1
            requestPage(VouchersRefreshObserver(this))
        }
    }

    fun loadMore() {
        // With fewer than 3 items, for example a first page that returns 2, loadMore stops here.
        // If adapter is null, the comparison yields null and this check passes.
        if (adapter?.getItemCount()?.compareTo(3) == -1) {
            KLog.d("少于3")
            return
        }

        if (refreshing) {
            KLog.d("正在刷新")
            return
        }
        // pageNumber is advanced before the call, so requestPage sends the new value.
        pageNumber++
        requestPage(VouchersLoadMoreObserver(this))
    }

    private fun requestPage(observer: Observer<HttpResult<List<VouchersListItem>>>) {
        if (!LoginControl.hasLogin()) {
            LoginActivity.start();
        } else {
            // The token and user id are read from LoginControl when the call is built, and the
            // page number and size come from the fields at that moment.
            ShopApiClient.getApi()
                    .listVouchers(LoginControl.getToken(),
                            LoginControl.getUserId(),
                            0,
                            pageNumber,
                            pageSize)
                    .doOnUnsubscribe(VouchersListRefreshAction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }
    }
}
