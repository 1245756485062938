/*
 * Shows another user's contact details, fetched from the server, with a complaint button in the
 * header. onCreate loads the layout, sets up the header and then calls loadOtherUser. That method
 * checks the login state and requests the user by the logged-in user's superior_id. The request
 * runs on the io scheduler, and its result reaches ContactServiceObserver on the main thread.
 * bindUserInfo then fills the avatar and text views from the shared user field.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import cn.vsf.weishoufu.R

import com.bumptech.glide.Glide

import core.android.control.LoginControl
import core.android.log.T
import core.android.manager.YActivityM
import core.android.utils.YResUtil
import core.app.bean.OtherUserBean
import core.app.constant.UserCache
import core.app.dialog.LoadingDialog
import core.app.dialog.ServiceDialogFragment
import core.app.network.MainApiClient
import core.binding.bindView

import jp.wasabeef.glide.transformations.CropCircleTransformation

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtContackServiceActivity : MyActivity() {

    /**
     * Fetched user shown by bindUserInfo; while it is null, every read there yields null, so the
     * text views show nothing.
     */
    var user: OtherUserBean? = null

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // Must come before setupHeader, because the bindView properties below are looked up in
        // this layout.
        setContentView(R.layout.activity_contack_service)
        setupHeader()
        loadOtherUser()
    }

    private fun setupHeader() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_btn_submit.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "联系客服"
        head_btn_submit.text = "投诉"
        // Both header listeners receive this activity, so they can call back into it.
        title_bar_back_btn.setOnClickListener(ContactServiceBackListener(this))
        head_btn_submit.setOnClickListener(ContactServiceRefreshListener(this))
    }

    fun loadOtherUser() {
        // Both checks are needed: superior_id is read from the cached login info below, so a null
        // cache would fail there.
        if (!LoginControl.hasLogin() || UserCache.getLoginUserInfo() == null) {
            T.s("登录失效")
            LoginActivity.start()
            return
        }
        // The dialog is shown here but never hidden in this method; the request path has to
        // dismiss it.
        LoadingDialog.show("加载中")
        val token = LoginControl.getToken()
        val userId = LoginControl.getUserId()
        // Passes token, user id, a null third argument and the superior id; observeOn delivers the
        // result on the main thread, where views may be touched.
        MainApiClient.getApi().getOtherUser(
                token, userId,
                null, UserCache.getLoginUserInfo().superior_id
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactServiceObserver(this))
    }

    fun bindUserInfo() {
        // Each field is read through a safe call on user, so a null user gives null values instead
        // of an exception.
        Glide.with(this).load(user?.userPortrait)
                .bitmapTransform(CropCircleTransformation(this))
                .placeholder(R.drawable.ic_default_head)
                .into(avater)
        tv_name.text = user?.userName
        tv_type.text = user?.userType
        tv_num.text = user?.mobile
        // The click target is the view with id relative, not the number text itself.
        tv_phone.setOnClickListener(ContactServiceCopyListener(this))
    }

    fun callServiceMobile() {
        // The number shown comes from a string resource, not from the fetched user.
        ServiceDialogFragment.showMessage(YResUtil.getString(R.string.service_mobile))
    }

    val avater: ImageView by bindView(R.id.avater)
    val tv_name: TextView by bindView(R.id.tv_name)
    val tv_type: TextView by bindView(R.id.tv_type)
    val tv_num: TextView by bindView(R.id.tv_num)
    val tv_phone: View by bindView(R.id.relative)
    val title_bar_back_btn: View by bindView(R.id.title_bar_back_btn)
    val head_title: TextView by bindView(R.id.head_title)
    val head_btn_submit: Button by bindView(R.id.head_btn_submit)


    companion object {
        fun start() {
            // Uses the main activity as context, so start can be called without an instance of
            // this screen; no extras are passed.
            val i = Intent(YActivityM.getMainActivity(),
                    KtContackServiceActivity::class.java)
            YActivityM.getMainActivity().startActivity(i)
        }
    }
}
