/*
 * Shows one voucher's details and reloads them from the shop API every time the screen resumes.
 * launch passes the voucher id as an extra. onCreate binds the header, reads the id, wires the
 * three action buttons and opens a loading dialog, and onResume then calls loadDetail. The request
 * runs on the io scheduler, delivers on the main thread to VoucherDetailBinder, and the action
 * given to doOnUnsubscribe runs when the subscription ends. Because onCreate always finishes
 * before onResume, voucherId is set before the first request.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.android.control.LoginControl
import core.android.log.T
import core.android.manager.YActivityM
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.binding.bindView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtVouchersDetailActivity : MyAutoLayoutActivity() {

    companion object {

        fun launch(voucherId: Int?) {
            val intent = Intent(YActivityM.getMainActivity(), KtVouchersDetailActivity::class.java)
            // voucherId may be null, and readIntentExtras falls back to 0 when no int is found
            // under this key.
            intent.putExtra(IntentKeys.idExtra, voucherId)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }
    val itemIcon: ImageView by bindView(R.id.item_icon)

    val itemTitle: TextView by bindView(R.id.item_title)

    val tvMoney: TextView by bindView(R.id.tv_money)

    val tradeNo: TextView by bindView(R.id.trade_no)

    val image2: View by bindView(R.id.image2)

    val btnSend: View by bindView(R.id.btn_send)

    val btnQrcode: View by bindView(R.id.btn_qrcode)

    val btnContinue: View by bindView(R.id.btn_continue)

    val titleBarBackBtn: View by bindView(R.id.title_bar_back_btn)

    val headTitle: TextView by bindView(R.id.head_title)

    val headBtnSubmit: Button by bindView(R.id.head_btn_submit)


    /**
     * Only readIntentExtras writes it, but other code can read it, including the listeners that
     * are given this activity.
     */
    var voucherId: Int = 0
        private set

    var issuerId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_vouchers_detail)
        setupViews()
        readIntentExtras()
        bindClicks()
        // The dialog opens here, but the request that fills the screen starts in onResume.
        LoadingDialog.show("加载中")
    }

    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    private fun bindClicks() {
        btnSend.setOnClickListener(VoucherSendClickListener(this))
        btnQrcode.setOnClickListener(GenerateClickListener)
        btnContinue.setOnClickListener(VouchersShopListClickListener(this))
    }

    private fun setupViews() {
        titleBarBackBtn.visibility = View.VISIBLE
        // The 明细 button gets a label and a trade-list listener but stays hidden, so it can't be
        // tapped unless its visibility is changed.
        headBtnSubmit.visibility = View.GONE
        headTitle.visibility = View.VISIBLE
        headTitle.maxLines = 1
        headTitle.text = "购物券详情"
        headBtnSubmit.text = "明细"

        titleBarBackBtn.setOnClickListener(VouchersDetailCloseListener(this))
        headBtnSubmit.setOnClickListener(VouchersTradeListClickListener(this))
    }


    private fun loadDetail() {
        // On a lost login a toast is shown and LoginActivity is started instead of the request, so
        // the doOnUnsubscribe action does not run on this path.
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
        } else {
            // The voucher id is sent as a string together with the token and user id from
            // LoginControl.
            ShopApiClient.getApi()
                    .getVoucherDetail(LoginControl.getToken(),
                            LoginControl.getUserId(),
                            voucherId.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(VouchersLoadingHideAction)
                    .subscribe(VoucherDetailBinder(this))
        }
    }


    private fun readIntentExtras() {
        voucherId = intent.getIntExtra(IntentKeys.idExtra, 0)
    }

}
