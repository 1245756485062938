/*
 * Shows a server list of delivery companies for the user to pick. launch stores a static Action1
 * that receives the choice. onCreate sets up the header and list, then starts the request and
 * keeps its Subscription. The request runs on the io scheduler and its result reaches
 * ShopDeliveryLoadAction on the main thread. Unsubscribing, either when the stream ends or in
 * onDestroy, runs ShopDeliveryHideLoadingAction through doOnUnsubscribe. Unlike the category
 * screen, no login token is sent.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView

import cn.vsf.weishoufu.R

import core.android.manager.YActivityM
import core.app.adapter.ShopDeliveryAdapter
import core.app.bean.ShopDeliveryItem
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.binding.bindView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class KtShopDeliveryListActivity : MyActivity() {

    var adapter: ShopDeliveryAdapter? = null
        private set

    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private var subscription: Subscription? = null

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.ktactivity_shop_delivery_list)
        setupHeader()
        setupList()
        loadDeliveryList()
    }

    override fun onDestroy() {
        // Cancels before super, so the load action does not touch a destroyed activity; it also
        // fires the hide action.
        subscription?.unsubscribe()
        subscription = null
        // Only on a real finish; a configuration change keeps the callback for the recreated
        // screen.
        if (isFinishing) {
            itemCallback = null
        }
        super.onDestroy()
    }

    private fun loadDeliveryList() {
        // Dismissed by ShopDeliveryHideLoadingAction once the subscription below is unsubscribed.
        LoadingDialog.show("加载中")
        subscription = ShopApiClient.getApi()
                .listDeliveryTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(ShopDeliveryHideLoadingAction)
                .subscribe(ShopDeliveryLoadAction(this))
    }

    private fun setupList() {
        adapter = ShopDeliveryAdapter(this, R.id.listview)
        listview.adapter = adapter
        // The click listener receives this activity to reach its adapter.
        listview.setOnItemClickListener(ShopDeliveryItemClickListener(this))
    }

    private fun setupHeader() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "物流公司"
        title_bar_back_btn.setOnClickListener(ShopDeliveryBackListener(this))
    }
    val listview: ListView by bindView(R.id.listview)
    val title_bar_back_btn: View by bindView(R.id.title_bar_back_btn)
    val head_title: TextView by bindView(R.id.head_title)


    companion object {

        // Receives the delivery company picked in the list
        var itemCallback: Action1<in ShopDeliveryItem>? = null

        // Static callback, set before startActivity and cleared when this screen finishes.
        fun launch(callback: Action1<in ShopDeliveryItem>) {
            val i = Intent(YActivityM.getMainActivity(), KtShopDeliveryListActivity::class.java)
            // Assigned before startActivity so the callback is in place when the new screen is
            // created.
            itemCallback = callback
            YActivityM.getMainActivity().startActivity(i)
        }
    }
}
