/*
 * Shows one order's status, consignee address, shipping info, goods list and detail rows. The
 * order is loaded by an id that launch puts in the intent under IntentKeys.idExtra. onCreate reads
 * that id, prepares the title bar and both list adapters, and shows a loading dialog once. Every
 * onResume then starts a fresh request and onPause cancels it, so the order is reloaded each time
 * the screen returns. OrderDetailObserver receives the result on the main thread, and
 * bindOrderDetail renders whatever the public order field holds.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.binding.bindView
import core.android.control.LoginControl
import core.android.manager.YActivityM
import core.android.views.listview.ListViewForScrollView
import core.app.adapter.BillDetailAdapter
import core.app.adapter.ShopOrderGoodAdapter
import core.app.bean.ShopSellerListOrder
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscription

class KtShopOrderDetailActivity : MyActivity() {

    /**
     * bindOrderDetail reads every displayed value from this field; nothing in this class assigns
     * it.
     */
    var order: ShopSellerListOrder? = null
    /**
     * Null when the intent has no id extra; the request is still sent with that null.
     */
    private var orderId: String? = null
    private var goodAdapter: ShopOrderGoodAdapter? = null
    private var orderInfoAdapter: BillDetailAdapter? = null
    private var orderSubscription: Subscription? = null

    val tv_status: ImageView by bindView(R.id.tv_status)
    val tv_address: TextView by bindView(R.id.tv_address)
    val tv_new_address: TextView by bindView(R.id.tv_new_address)
    val mobile: TextView by bindView(R.id.mobile)
    val tv_count: TextView by bindView(R.id.tv_count)
    val trade_money: TextView by bindView(R.id.trade_money)
    val trade_details_listview: ListViewForScrollView by bindView(R.id.tv_trade_details)
    val listview: ListViewForScrollView by bindView(R.id.listview)
    val btn_submit: Button by bindView(R.id.btn_submit)
    val linear: View by bindView(R.id.linear)
    val title_bar_back_btn: View by bindView(R.id.title_bar_back_btn)
    val head_title: TextView by bindView(R.id.head_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ktactivity_shop_order_detail)
        readOrderId()
        initTitleBar()
        initLists()
        // Shown only here, while a load starts on every resume.
        LoadingDialog.show("加载中")
    }


    private fun readOrderId() {
        orderId = intent.getStringExtra(IntentKeys.idExtra)
    }
    override fun onResume() {
        super.onResume()
        loadOrder()
    }

    override fun onPause() {
        // Cancels the running request so results never arrive while paused; the doOnUnsubscribe
        // hook (OrderLoadingHideAction) runs as part of this.
        orderSubscription?.unsubscribe()
        orderSubscription = null
        super.onPause()
    }

    private fun loadOrder(){
        // Uses the same pattern as the shop screen: work on the IO scheduler, results on the main
        // thread, and OrderLoadingHideAction when the subscription ends.
        orderSubscription = ShopApiClient.getApi() .getOrderDetail(LoginControl.getToken(),LoginControl.getUserId(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(OrderLoadingHideAction)
                .subscribe(OrderDetailObserver(this))
    }
    fun bindOrderDetail(){
        //绑定详情
        linear . setVisibility(View.GONE);
        // Status 1 uses image status_2, shows linear and wires the submit button; 3 maps to
        // status_3 and 5 to status_4. Any other value, or a null order, leaves the previous image
        // in place.
        when(order?.status){
            1->{
                tv_status . setImageResource(R.mipmap.ic_shop_order_status_2);
                linear . setVisibility(View.VISIBLE);
                btn_submit . setOnClickListener( OrderSendClickListener(this) )

            }
            3 -> tv_status . setImageResource(R.mipmap.ic_shop_order_status_3)
            5 ->tv_status . setImageResource(R.mipmap.ic_shop_order_status_4);
        }

        tv_address . setText("收货人:" + order?.consignee + " " + order?.consignee_moblie + "\n" + order?.province + order?.city + order?.district + order?.address);
        tv_new_address . setText("物流公司        " + order?.express_desc + "\n" + "物流单号        " + order?.expressNo);

        // The count and total are set only when the goods list is non-null; for example, a 3-item
        // list formats the count text with 3.
        order?.list?.let { goodList->
            tv_count . setText(String.format("共%s件商品 合计:",goodList.size))
            trade_money . setText(String.format("￥%s",order?.money));
            // Clearing before addAll keeps the rows from doubling when onResume reloads and binds
            // again.
            goodAdapter?.let { goodAdapter->
                goodAdapter .clear();
                goodAdapter.addAll( goodList );
            }
        }
        // The info rows are cleared even when info_list is null, which leaves that list empty.
        orderInfoAdapter?.let { orderInfoAdapter ->
            orderInfoAdapter . clear();
            order?.info_list?.let { orderInfoAdapter.addAll( it ) };
        }
    }

    companion object Launcher {
        /**
         * Passes the id under IntentKeys.idExtra, the same key readOrderId reads, and starts the
         * screen from YActivityM's main activity.
         */
        fun launch(orderId: String?) {
            val intent = Intent( YActivityM .getMainActivity(), KtShopOrderDetailActivity ::class.java)
            intent.putExtra(IntentKeys.idExtra, orderId)
            YActivityM .getMainActivity().startActivity(intent)
        }
    }

    private fun initLists() {
        goodAdapter = ShopOrderGoodAdapter(this, R.id.listview)
        // The goods adapter is attached once here; later loads only replace its contents.
        listview.setAdapter(goodAdapter)

        mobile . setOnClickListener( ContactBuyerClickListener(this) );
        orderInfoAdapter = BillDetailAdapter(this, R.id.tv_trade_details)
        trade_details_listview.setAdapter(orderInfoAdapter)
    }


    private fun initTitleBar() {
        title_bar_back_btn . setVisibility(View.VISIBLE);
        head_title . setVisibility(View.VISIBLE);
        head_title . setMaxLines( 1 )
        head_title . setText("订单详情");

        title_bar_back_btn . setOnClickListener( OrderDetailCloseListener(this) )
    }

}
