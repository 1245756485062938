/*
 * Shows the shop's name and avatar from the shared ShopInfoHolder.shopInfo and lets the user
 * change them. bindShopInfo runs on every onResume, so edits made on other screens show up on
 * return; the screen closes if there is no shop info. pickAvatar saves the current image URL and
 * opens the photo picker with a callback action. uploadAvatar writes the local file URI into the
 * holder straight away, then uploads the file. The upload result is passed through
 * HeadImageUploadFunc, and the outcome is observed on the main thread.
 */
package core.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.vsf.weishoufu.R
import com.bumptech.glide.Glide
import core.binding.ViewBinder
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.log.T
import core.android.manager.YActivityM
import core.app.account.ShopInfoHolder
import core.app.dialog.LoadingDialog
import core.app.utils.UploadService
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * 店铺资料
 */
class KtShopInfoActivity : MyActivity() {

    /**
     * Holds the image URL from just before the photo picker opened; only this class can set it.
     */
    var avatarUrl: String? = null
        private set
    val relative: View by ViewBinder.bind(this, R.id.relative)
    val tv_name: TextView by ViewBinder.bind(this, R.id.tv_name)
    val relative_thumb: View by ViewBinder.bind(this, R.id.relative_thumb)
    val avater: ImageView by ViewBinder.bind(this, R.id.avater)
    val title_bar_back_btn: View by ViewBinder.bind(this, R.id.title_bar_back_btn)
    val head_title: TextView by ViewBinder.bind(this, R.id.head_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ktactivity_shop_info)
        initTitleBar()
    }

    override fun onResume() {
        super.onResume()
        bindShopInfo()
    }

    private fun bindShopInfo() {
        // Without shop info there is nothing to show, so the screen closes instead of binding
        // empty views.
        if (ShopInfoHolder.shopInfo == null) {
            KLog.e("店铺信息为空")
            finish()
            return
        }
        relative.setOnClickListener(UpdateNameSaveListener)
        relative_thumb.setOnClickListener(ShopInfoEditListener(this))
        avater.setOnClickListener(ShopAvatarClickListener)

        // The image is cropped to a circle, and the default logo shows while it loads.
        Glide.with(this).load(ShopInfoHolder.shopInfo?.img)
                .bitmapTransform(CropCircleTransformation(this))
                .placeholder(R.drawable.ic_shop_logo_default)
                .into(avater)

        tv_name.text = ShopInfoHolder.shopInfo?.name
    }

    private fun initTitleBar() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = "店铺资料"
        title_bar_back_btn.setOnClickListener(ShopInfoCloseListener(this))
    }


    fun pickAvatar() {
        avatarUrl = ShopInfoHolder.shopInfo?.img
        ActionPhotoActivity.start(0, ShopInfoTextAction(this))
    }

    fun uploadAvatar(filePath: String) {
        // If the login is no longer valid, the login screen opens and nothing is uploaded.
        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
            return
        }
        val file = File(filePath)
        // The holder gets the local file URI before the upload, so the next bind shows the chosen
        // picture at once.
        ShopInfoHolder.shopInfo?.img = Uri.fromFile(file).toString()
        LoadingDialog.show("更新头像中")

        // The upload observable is flat-mapped into the head-image update, so the update starts
        // only after the file upload emits.
        UploadService.uploadFileObservable(filePath)
                .flatMap(HeadImageUploadFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateResultObserver2())
    }

    companion object Launcher {
        fun start() {
            val intent = Intent(YActivityM.getMainActivity(), KtShopInfoActivity::class.java)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }
}
