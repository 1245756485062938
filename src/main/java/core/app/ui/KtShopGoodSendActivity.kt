/*
 * Shows the shipping form for one seller order and sends the shipment request. The order comes
 * only from the launch intent extra, so the screen is opened through start. onCreate reads that
 * order, sets up the title bar, then fills in the consignee and address and attaches the click
 * listeners. selectedDelivery is public so the delivery-choosing action can set it, and
 * submitDelivery reads it. The request runs on the IO scheduler, and its result goes to
 * ShopGoodSendObserver on the main thread.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.binding.ViewBinder
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.log.T
import core.android.manager.YActivityM
import core.app.bean.ShopDeliveryItem
import core.app.bean.ShopSellerListOrder
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * [Launcher] 用于启动该Activity
 */
class KtShopGoodSendActivity : MyActivity() {

    /**
     * Null if the intent carried no order extra; every later read goes through safe calls.
     */
    private var order: ShopSellerListOrder? = null

    /**
     * Stays null until a delivery company is chosen; submitDelivery will not send while it is
     * null.
     */
    var selectedDelivery: ShopDeliveryItem?=null

    val delivery: View by ViewBinder.bind(this, R.id.relative1)
    val btn_submit: View by ViewBinder.bind(this, R.id.btn_submit)
    val deliveryName: TextView by ViewBinder.bind(this, R.id.tv_name)
    val tv_address: TextView by ViewBinder.bind(this, R.id.tv_address)
    val et_code: EditText by ViewBinder.bind(this, R.id.et_code)

    val title_bar_back_btn: View by ViewBinder.bind(this, R.id.title_bar_back_btn)
    val head_title: TextView by ViewBinder.bind(this, R.id.head_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ktactivity_shop_good_send)
        readIntent()
        initTitleBar()
        bindAddress()
    }

    private fun bindAddress() {
        // Name and mobile go on the first line; province, city, district and address are joined
        // with no separator.
        tv_address.text = StringBuilder().apply {
            append(order?.consignee).append(" ").append(order?.consignee_moblie).append("\n")
            append(order?.province)
            append(order?.city)
            append(order?.district)
            append(order?.address)
        }.toString()

        delivery.setOnClickListener(GoodSendSubmitListener(this))
        btn_submit.setOnClickListener(GoodSendPickListener(this))
    }

    fun openDeliveryList() {
        KtShopDeliveryListActivity.launch(ShopGoodSendDeliveryAction(this))
    }

    fun submitDelivery() {
        // Clears any error left by an earlier attempt before checking again.
        et_code.error = null
        // With no company chosen, the list is opened again so the user can choose one.
        if (selectedDelivery == null) {
            T.s("请先选择物流公司")
            openDeliveryList()
            return
        }
        val code = et_code.text.toString()
        // A key of -1 marks a company that needs no tracking number, so an empty code is allowed
        // through.
        if (selectedDelivery?.key == -1) {
            KLog.d("无需单号")
        } else if (TextUtils.isEmpty(code)) {
            et_code.error = "请输入物流单号"
            et_code.requestFocus()
            return
        }
        LoadingDialog.show("确认发货")
        // selectedDelivery was checked for null above, so the cast only reads its key; order_id
        // may still be null.
        ShopApiClient.getApi().sendOrder(LoginControl.getToken(),
                LoginControl.getUserId(),
                order?.order_id,
                (selectedDelivery as ShopDeliveryItem).key, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShopGoodSendObserver(this))
    }

    private fun initTitleBar() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "发货"
        title_bar_back_btn.setOnClickListener(ShopGoodSendBackListener(this))
    }

    /**
     * 获取启动页面所需要的参数
     */
    private fun readIntent() {
        // The nullable cast turns a missing extra into null.
        order = intent.getSerializableExtra(IntentKeys.itemExtra) as ShopSellerListOrder?
    }

    /**
     * 用于启动页面使用的，该方法内会对启动页面所需要的参数进行人工设置
     */
    companion object Launcher {

        fun start(order: ShopSellerListOrder?) {
            // Uses the main activity as the context for both the intent and the launch.
            val intent = Intent(YActivityM.getMainActivity(), KtShopGoodSendActivity::class.java)
            intent.putExtra(IntentKeys.itemExtra, order)
            YActivityM.getMainActivity().startActivity(intent)
        }

    }
}
