/*
 * Shows a voucher explanation screen whose title is set in code and whose only behaviour is a
 * back-button listener.
 */
package core.app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.binding.ViewBinder

class KtVouchersTipActivity : MyAutoLayoutActivity() {
    val title_bar_back_btn: View by ViewBinder.bindView(this, R.id.title_bar_back_btn)

    val head_title: TextView by ViewBinder.bindView(this, R.id.head_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_vouchers_tip)
        initViews()
    }

    private fun initViews() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.text = "购物券说明"
        // The back button is made visible and wired here, so this screen has no other way out in
        // its own code.
        title_bar_back_btn.setOnClickListener(TipBackClickListener(this))
    }

}
