/*
 * Lets the user pick a product category from a server list, or add one through a footer field. The
 * picked item goes back to whoever called launch. launch stores the caller's Action1 in the
 * companion before starting the screen. deliverItem routes a chosen item to finishWithItem, which
 * runs that callback, hides the keyboard and finishes. Categories are requested on the io
 * scheduler and handled on the main thread by ShopCategoryLoadAction.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import cn.vsf.weishoufu.R

import core.android.control.LoginControl
import core.android.log.T
import core.android.manager.YActivityM
import core.android.utils.ABAppUtil
import core.app.adapter.ShopCategoryAdapter
import core.app.bean.ShopCategoryListItem
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.binding.bindView

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 商品分类列表
 */
class KtShopCategoryListActivity : MyActivity() {

    /**
     * Readable from outside so helpers that receive this activity can reach the list data; only
     * setupList assigns it.
     */
    var adapter: ShopCategoryAdapter? = null
        private set

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.ktactivity_shop_category_list)
        setupHeader()
        // Shown before loading starts; each exit path of loadCategories must lead to
        // ContactHideLoadingAction running.
        LoadingDialog.show("加载中")
        setupList()
        loadCategories()
    }

    private fun loadCategories() {
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            // No subscription exists on this path, so doOnUnsubscribe would never fire; the hide
            // action is called directly instead.
            ContactHideLoadingAction.call()
            LoginActivity.start()
            return
        }
        // doOnUnsubscribe runs the hide action when the subscription ends, which RxJava's safe
        // subscriber does after completion or error.
        ShopApiClient.getApi()
                .listCategories(LoginControl.getToken(), LoginControl.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(ContactHideLoadingAction)
                .subscribe(ShopCategoryLoadAction(this))
    }

    private fun setupList() {
        adapter = ShopCategoryAdapter(this, R.id.listview)
        listview.adapter = adapter
        listview.setOnItemClickListener(ShopCategoryItemClickListener(this))
        // The footer is inflated with no parent, so addFooterView below attaches it.
        val footer = layoutInflater.inflate(R.layout.include_category_custome, null)
        val et = footer.findViewById<EditText>(R.id.edit)!!
        val btn = footer.findViewById<Button>(R.id.btn_add)!!
        // The add listener gets the EditText to read the typed category name from.
        btn.setOnClickListener(ShopCategoryAddClickListener(this, et))
        // Null data and isSelectable false, so taps on the footer row do not reach the item click
        // listener.
        listview.addFooterView(footer, null, false)
    }

    private fun setupHeader() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "商品分类"
        title_bar_back_btn.setOnClickListener(ShopCategoryBackListener(this))
    }

    private fun finishWithItem(item: ShopCategoryListItem) {
        // Copied to a local because the companion var is mutable and cannot be smart-cast; with no
        // callback, the screen still finishes.
        val callback = itemCallback
        if (callback != null) {
            callback.call(item)
        }
        ABAppUtil.hideSoftInput(this)
        finish()
    }

    override fun onDestroy() {
        // Cleared only on a real finish; a destroy for a configuration change keeps the callback
        // for the recreated screen.
        if (isFinishing) {
            itemCallback = null
        }
        super.onDestroy()
    }
    val listview: ListView by bindView(R.id.listview)
    val title_bar_back_btn: View by bindView(R.id.title_bar_back_btn)
    val head_title: TextView by bindView(R.id.head_title)


    companion object {

        // Receives the category picked in the list
        var itemCallback: Action1<in ShopCategoryListItem>? = null

        // The callback lives in a static field and is set before startActivity. It is cleared
        // when this screen finishes.
        fun launch(callback: Action1<in ShopCategoryListItem>) {
            val i = Intent(YActivityM.getMainActivity(), KtShopCategoryListActivity::class.java)
            itemCallback = callback
            YActivityM.getMainActivity().startActivity(i)
        }

        // Gives outside code access to the private finishWithItem.
        fun deliverItem(a: KtShopCategoryListActivity, item: ShopCategoryListItem) = a.finishWithItem(item)
    }
}
