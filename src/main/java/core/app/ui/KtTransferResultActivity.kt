/*
 * Shows the outcome of a transfer on a screen filled entirely from four string extras. launch puts
 * the title, status, bank info and amount into an Intent and starts it from the main activity.
 * onCreate copies the extras into fields with readIntentExtras and only then runs setupViews and
 * showResult, which read those fields, so that order must be kept. Clicks on the back button, the
 * submit button and the bottom text go to listener objects that receive this activity.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.android.manager.YActivityM
import core.app.constant.IntentKeys
import core.app.utils.MoneyInputUtils
import core.binding.bindView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KtTransferResultActivity : MyActivity() {

    companion object {

        /**
         * All four values travel as string extras, so the amount stays text until showResult
         * formats it.
         */
        fun launch(title: String, status: String, bankinfo: String, money: String) {
            val intent = Intent(YActivityM.getMainActivity(), KtTransferResultActivity::class.java)
            intent.putExtra(IntentKeys.titleExtra, title)
            intent.putExtra(IntentKeys.statusExtra, status)
            intent.putExtra(IntentKeys.bankInfoExtra, bankinfo)
            intent.putExtra(IntentKeys.moneyExtra, money)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }

    private var title: String? = null
    private var status: String? = null
    private var bankInfo: String? = null
    private var money: String? = null

    val icon: ImageView by bindView(R.id.tv_image)

    val tvTime: TextView by bindView(R.id.tv_time)

    val tvStatus: TextView by bindView(R.id.tv_status)

    val tvBankinfo: TextView by bindView(R.id.tv_bank)

    val tvMoney: TextView by bindView(R.id.tv_money)

    val tvBottom: TextView by bindView(R.id.tv_bottom)

    val btnSubmit: Button by bindView(R.id.btn_submit)

    val titleBarBackBtn: View by bindView(R.id.title_bar_back_btn)

    val headTitle: TextView by bindView(R.id.head_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_result)
        readIntentExtras()
        setupViews()
        showResult()
    }

    fun showResult() {
        tvStatus.text = status
        tvBankinfo.text = bankInfo
        // The amount string goes through MoneyInputUtils.formatMoney and is shown after a yuan
        // sign.
        tvMoney.text = "￥" + MoneyInputUtils.formatMoney(money)
        // a status containing "成功" is shown as a success
        if (status?.indexOf("成功") != -1) {
            icon.setImageResource(R.mipmap.ic_success_blue)
        } else {
            icon.setImageResource(R.mipmap.ic_fail_red)
        }

        btnSubmit.setOnClickListener(TransferResultHomeListener(this))
        tvBottom.setOnClickListener(TransferResultBillListener(this))

        // The time shown is the device clock when showResult runs, not a time carried in the
        // Intent. It is formatted with the yyyy-MM-dd HH:mm:ss pattern in the default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val curDate = Date()
        val str = sdf.format(curDate)

        tvTime.text = str

    }

    fun finishAll() {
        YActivityM.getInstance().finish()
        YActivityM.getInstance().finish()
    }

    private fun readIntentExtras() {
        // An extra that was not put in the Intent comes back as null, and its field stays null.
        title = intent.getStringExtra(IntentKeys.titleExtra)
        status = intent.getStringExtra(IntentKeys.statusExtra)
        bankInfo = intent.getStringExtra(IntentKeys.bankInfoExtra)
        money = intent.getStringExtra(IntentKeys.moneyExtra)
    }

    private fun setupViews() {
        // The shared title bar is made visible, and the header is kept to one line for the title
        // passed in.
        titleBarBackBtn.visibility = View.VISIBLE
        headTitle.visibility = View.VISIBLE
        headTitle.maxLines = 1
        headTitle.text = title
        titleBarBackBtn.setOnClickListener(TransferResultBackListener(this))
    }
}
