/*
 * Shows the outcome of a wallet operation. Launcher.start packs a title, status, bank info and
 * amount into an intent, and onCreate reads them back, sets up the title bar and fills the text
 * views. The icon follows the status text. The buttons hand off to wallet listener classes that
 * each hold this activity.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import cn.vsf.weishoufu.R

import core.binding.ViewBinder
import core.android.manager.YActivityM
import core.app.constant.IntentKeys

class KtWalletResultActivity: MyActivity() {
    val icon:ImageView by ViewBinder.bindView(this, R.id.tv_image)
    val tv_status: TextView by ViewBinder.bindView(this, R.id.tv_status)
    val tv_bankinfo: TextView by ViewBinder.bindView(this, R.id.tv_bank)
    val tv_money: TextView by ViewBinder.bindView(this, R.id.tv_money)
    val tv_bottom:TextView by ViewBinder.bindView(this, R.id.tv_bottom)
    val btn_submit:Button by ViewBinder.bindView(this, R.id.btn_submit)

    private var title:String=""
    private var status: String = ""
    private var bankInfo:String=""
    private var money:String=""

    val title_bar_back_btn: View by ViewBinder.bindView(this, R.id.title_bar_back_btn)
    val head_title: TextView by ViewBinder.bindView(this, R.id.head_title)

    /**
     * Callers need no context of their own. The main activity from YActivityM builds the intent
     * and starts the screen, and the four values travel as string extras under IntentKeys names.
     */
    companion object Launcher {
        fun start(title:String, status:String, bankinfo:String, money:String){
            val intent= Intent(YActivityM.getMainActivity(), KtWalletResultActivity::class.java)
            intent.putExtra(IntentKeys.titleExtra, title)
            intent.putExtra(IntentKeys.statusExtra, status)
            intent.putExtra(IntentKeys.bankInfoExtra, bankinfo)
            intent.putExtra(IntentKeys.moneyExtra, money)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews and updateViews run, because both touch views
        // bound by id from it.
        setContentView(R.layout.activity_put_in_result)
        // Reading the extras first fills title, status, bankInfo and money, which setupViews and
        // updateViews then copy into the views.
        readIntent()
        setupViews()
        updateViews()
    }

    fun updateViews(){
        tv_status.text = status
        tv_bankinfo.text = bankInfo
        tv_money.text = money
        // Any status containing 成功 gets the blue success icon. Every other status, including an
        // empty one, gets the red failure icon.
        if (status.indexOf("成功")!=-1){
            icon.setImageResource(R.mipmap.ic_success_blue);
        } else {
            icon.setImageResource(R.mipmap.ic_fail_red);
        }
        // The submit button and the bottom text get their click handlers here, and each handler
        // holds this activity.
        btn_submit.setOnClickListener(WalletBillClickListener(this))
        tv_bottom.setOnClickListener(WalletResultCloseListener(this))
    }

    /**
     * Makes two successive finish calls on the YActivityM instance rather than calling this
     * activity's own finish.
     */
    fun closeAll(){
        YActivityM.getInstance().finish()
        YActivityM.getInstance().finish()
    }

    private fun readIntent(){
        // A missing extra reads as an empty string; start always sets all four.
        title = intent.getStringExtra(IntentKeys.titleExtra) ?: ""
        status = intent.getStringExtra(IntentKeys.statusExtra) ?: ""
        bankInfo = intent.getStringExtra(IntentKeys.bankInfoExtra) ?: ""
        money = intent.getStringExtra(IntentKeys.moneyExtra) ?: ""
    }

    private fun setupViews() {
        // The header shows the title passed in, held to a single line, and the back button's
        // handler receives this activity.
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = title
        title_bar_back_btn.setOnClickListener(WalletResultClickListener(this))
    }
}
