/*
 * Lets the user rename their shop. The edit box starts with the name held in ShopInfoHolder. On
 * save, the new name must be non-empty and differ from the current one. Only then is a loading
 * dialog shown and modifyShop sent off the main thread. UpdateNameObserver gets the activity and
 * the new name, and the action given to doOnUnsubscribe runs when the request ends.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.vsf.weishoufu.R
import core.binding.ViewBinder
import core.android.control.LoginControl
import core.android.manager.YActivityM
import core.app.dialog.LoadingDialog
import core.app.account.ShopInfoHolder
import core.app.network.ShopApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtShopUpdateNameActivity : MyActivity() {
    val et_name by ViewBinder.bindView<EditText>(this, R.id.et_name)
    val title_bar_back_btn by ViewBinder.bindView<View>(this, R.id.title_bar_back_btn)
    val head_title by ViewBinder.bindView<TextView>(this ,R.id.head_title)
    val head_btn_submit by ViewBinder.bindView<Button>(this ,R.id.head_btn_submit)



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ktactivity_shop_update_name)
        initViews()
        initName()
    }

    private fun initName() {
        // When no shop info is held, the field is left empty.
        ShopInfoHolder.shopInfo?.let {
            val name = ShopInfoHolder.shopInfo.name
            et_name.setText(name)
            // Puts the cursor after the last character. For "abc" the selection is 3, so typing
            // appends.
            et_name.setSelection(name.length)
        }
    }


    /**********************标题栏**********************/
    private fun initViews() {
        title_bar_back_btn.setVisibility(View.VISIBLE)
        head_btn_submit.setVisibility(View.VISIBLE)

        head_title.setVisibility(View.VISIBLE)
        head_title.setMaxLines(1)
        head_title.setText("更改店铺名称")
        head_btn_submit.setText("保存")

        title_bar_back_btn.setOnClickListener(UpdateNameCloseListener(this) )
        head_btn_submit.setOnClickListener(UpdateNameSubmitListener(this))
    }


    private fun submitName() {
        val name = et_name.text.toString()
        // Errors are shown on the field itself, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            et_name.setError("店铺名称不能为空");
        } else if (name == ShopInfoHolder.shopInfo?.name) {
            et_name.setError("不能与原名称相同");
        } else {
            LoadingDialog.show("正在修改")
            // Only the name changes here; the other two arguments are passed as -1 and null.
            ShopApiClient.getApi().modifyShop(LoginControl.getToken(), LoginControl.getUserId() ,name,-1,null)
                    .doOnUnsubscribe(UpdateNameLoadingHideAction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UpdateNameObserver(this, name))
        }
    }



    companion object {

        /**
         * The submit listener calls this to reach the private submitName.
         */
        fun onSubmitClick(activity: KtShopUpdateNameActivity){
           activity.submitName()
        }
        fun start() {
            val intent = Intent(YActivityM.getMainActivity(), KtShopUpdateNameActivity::class.java)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }



}
