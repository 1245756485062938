/*
 * Shows the signed-in user's shop header (avatar, name, today's figures) above two tabbed product
 * lists, and loads the shop info over the network once per creation. onCreate builds the title
 * bar, views and pager, shows a loading dialog, then calls requestShopInfo. That either sends a
 * logged-out user to LoginActivity, or subscribes ShopListObserver to the shop-info request on the
 * IO scheduler and delivers results on the main thread. refreshShop renders from the shared
 * ShopInfoHolder.shopInfo rather than from the response. The subscription is kept so onDestroy can
 * cancel it.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.vsf.weishoufu.R
import com.bumptech.glide.Glide
import core.binding.bindView
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.log.T
import core.android.manager.YActivityM
import core.app.account.ShopInfoHolder
import core.app.adapter.TitledFragmentPagerAdapter
import core.app.dialog.LoadingDialog
import core.app.fragments.ShopGoodListFragment
import core.app.network.ShopApiClient
import core.app.utils.ShareUtils
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtShopListActivity : MyActivity() {

    val myshop: View by bindView(R.id.relative)
    val avater: ImageView by bindView(R.id.avater)
    val btn_qrcode: View by bindView(R.id.btn_qrcode)
    val tv_name: TextView by bindView(R.id.tv_name)
    val tv_buy: TextView by bindView(R.id.tv_buy)
    val tv_money: TextView by bindView(R.id.tv_money)
    val tablayout: TabLayout by bindView(R.id.tablayout)
    val viewpager: ViewPager by bindView(R.id.viewpager)
    val billView: View by bindView(R.id.billView)
    val btn_submit: View by bindView(R.id.btn_submit)
    val title_bar_back_btn: View by bindView(R.id.title_bar_back_btn)
    val head_title: TextView by bindView(R.id.head_title)
    val head_bill: ImageView by bindView(R.id.head_bill)
    val head_share: ImageView by bindView(R.id.head_share)

    private var pagerAdapter: TitledFragmentPagerAdapter? = null
    /**
     * Kept only so onDestroy can cancel an in-flight shop-info request; it stays null when the
     * user is not logged in.
     */
    private var shopInfoSubscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this application with YActivityM only when none is set, so an existing
        // registration is left untouched.
        if (YActivityM.getApplication() == null) {
            YActivityM.setApplication(application)
        }
        setContentView(R.layout.ktactivity_shop_list)
        initTitleBar()
        setupViews()
        // The dialog must be shown before requestShopInfo, because both of that method's paths end
        // by running LoadingHideAction.
        LoadingDialog.show("加载中")
        requestShopInfo()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreate, before the request can have returned;
        // an empty holder then skips the refresh, and later resumes redraw from whatever the
        // holder holds.
        ShopInfoHolder.shopInfo?.let { refreshShop() }
    }

    override fun onDestroy() {
        // Cancelling stops ShopListObserver from receiving results after the activity is gone, and
        // it fires the doOnUnsubscribe hook.
        shopInfoSubscription?.unsubscribe()
        shopInfoSubscription = null
        super.onDestroy()
    }

    private fun requestShopInfo() {
        if (!LoginControl.hasLogin()) {
            T.s("未登录")
            LoginActivity.start()
            // The Rx chain with its doOnUnsubscribe hook is never built on this path, so
            // LoadingHideAction is called directly to balance the dialog opened in onCreate.
            LoadingHideAction.call()
            return
        }
        // subscribeOn(io) runs the call off the main thread and observeOn(mainThread) lets the
        // observer touch views. doOnUnsubscribe(LoadingHideAction) runs when the subscription
        // ends, whether by completion, error or onDestroy.
        shopInfoSubscription = ShopApiClient.getApi().getShopInfo(LoginControl.getToken(), LoginControl.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(LoadingHideAction)
                .subscribe(ShopListObserver(this))
    }

    fun refreshShop(){

        // Every field is read null-safely from the holder, so with no shop info the text views
        // receive null.
        tv_name.text = ShopInfoHolder.shopInfo?.name
        Glide.with(this).load(ShopInfoHolder.shopInfo?.img)
                .bitmapTransform(CropCircleTransformation(this))
                .placeholder(R.drawable.ic_shop_logo_default)
                .into(avater)
        tv_buy.text = ShopInfoHolder.shopInfo?.today_cnt
        tv_money.text = ShopInfoHolder.shopInfo?.today_order_money
        KLog.d("刷新我的店铺成功")
    }

    private fun setupViews() {
        myshop . setOnClickListener( ShopListFirstClickListener ( this ));
        btn_qrcode . setOnClickListener( ShopListSecondClickListener ( this ));
        billView . setOnClickListener( ShopListRetryListener ( this ));
        btn_submit . setOnClickListener( ShopListThirdClickListener ( this ));
        pagerAdapter = TitledFragmentPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order they are added: the first page is newInstance(1) and the second
        // is newInstance(0).
        pagerAdapter ?. addTab("在售商品", ShopGoodListFragment . newInstance( 1 ));
        pagerAdapter ?. addTab("下架商品", ShopGoodListFragment . newInstance( 0 ));
        viewpager . setAdapter(pagerAdapter);
        // Must follow setAdapter, because setupWithViewPager builds one tab per page of the
        // adapter already attached.
        tablayout . setupWithViewPager(viewpager);
    }

    private fun openShopEdit(){
        KtShopEditActivity.start(0, 0)
    }
    private fun openShopInfo(){
         KtShopInfoActivity.start()
    }
    private fun openShopQrcode(){
        // The QR screen opens only once shop info has loaded; before that, the click does nothing.
        ShopInfoHolder.shopInfo?.let {
           KtShopQrcodeActivity.start("店铺二维码", ShopInfoHolder.shopInfo)
        }
    }
    fun openSellerList(){
        KtShopSellerListActivity.start()
    }

    /**
     * Writes the shop's url, name and image into ShareUtils' shared fields; with no shop info
     * loaded, the url, title and image are null.
     */
    fun prepareShare(){
        ShareUtils.shareUrl = ShopInfoHolder.shopInfo?.url
        ShareUtils.shareTitle = ShopInfoHolder.shopInfo?.name
        ShareUtils.shareText = "刚刚在人人微店看到一个不错的店铺，好东西要一起分享，快来看看～"
        ShareUtils.shareImageUrl(ShopInfoHolder.shopInfo?.img)
    }
    private fun initTitleBar() {
        title_bar_back_btn . setVisibility(View.VISIBLE);
        head_bill . setVisibility(View.VISIBLE);
        head_share . setVisibility(View.VISIBLE);

        head_title . setVisibility(View.VISIBLE);
        head_title . setMaxLines( 1 )
        head_title . setText("我的店铺");

        title_bar_back_btn . setOnClickListener( ShopListCloseListener(this) )
        head_bill . setOnClickListener( ShopListRefreshListener(this) )
        head_share . setOnClickListener( ShopListLoadListener(this) )
    }
    companion object Launcher {
        fun launch() {
            val intent = Intent( YActivityM .getMainActivity(), KtShopListActivity ::class.java)
            YActivityM .getMainActivity().startActivity(intent)
        }

        @JvmStatic
        fun clickInfo(activity: KtShopListActivity){
            activity.openShopInfo()
        }

        @JvmStatic
        fun clickQrcode(activity: KtShopListActivity){
            activity.openShopQrcode()
        }

        @JvmStatic
        fun clickEdit(activity: KtShopListActivity){
            activity.openShopEdit()
        }
    }

}
