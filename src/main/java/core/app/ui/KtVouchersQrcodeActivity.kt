/*
 * Shows a shop's avatar, name and a QR code built from the shop URL taken from the launching
 * Intent, with buttons to save or share it. onCreate reads the extras before it fills the title
 * bar and the shop views, because both read shopKey and shopInfo. QR generation runs the bitmap
 * mapping on an IO thread and hands the result to an action on the main thread. Saving first
 * checks the write-storage permission. When that permission is missing, the request goes through
 * Nammu, and onRequestPermissionsResult passes the system's answer back to Nammu so the pending
 * callback can run.
 */
package core.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.vsf.weishoufu.R
import com.bumptech.glide.Glide
import core.android.log.T
import core.android.system.nammu.Nammu
import core.android.utils.ABBitmapUtil
import core.android.utils.ABViewUtil
import core.app.bean.ShopInfoBean
import core.app.constant.IntentKeys
import core.app.utils.ShareUtils
import core.binding.ViewBinder
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 展示店铺二维码的界面
 */

class KtVouchersQrcodeActivity : MyActivity() {
    //标题栏显示的文字
    private var shopKey: String? = null
    private var shopInfo: ShopInfoBean? = null
    /**
     * Loads the avatar cropped to a circle, sets the name, wires the save button and starts QR
     * generation. With a null shopInfo every field receives null, and generateQrcode only shows
     * its empty-content toast.
     */
    private fun bindShopInfo() {
        //加载头像
        val requestManager = Glide.with(this@KtVouchersQrcodeActivity)
        requestManager.load(shopInfo?.img).bitmapTransform(CropCircleTransformation(this@KtVouchersQrcodeActivity)).into(avater)

        tv_name.text = shopInfo?.name
        btn_save.setOnClickListener(QrcodeSaveClickListener2(this))
        //生成二维码
        generateQrcode(shopInfo?.url)
    }

    companion object Companion {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_qrcode)
        readExtras()
        initTitleBar()
        bindShopInfo()

    }

    private fun readExtras() {
        shopKey = intent.getStringExtra(IntentKeys.titleExtra)
        // The nullable cast turns a missing extra into null instead of a crash, while an extra of
        // another type would throw.
        shopInfo = intent.getSerializableExtra(IntentKeys.itemExtra) as ShopInfoBean?
    }

    val avater: ImageView by ViewBinder.bindView(this, R.id.qrthumb)

    val tv_name: TextView by ViewBinder.bindView(this, R.id.tv_name)
    val qrImage: ImageView by ViewBinder.bindView(this, R.id.qrImage)
    val qrcode_save: View by ViewBinder.bindView(this, R.id.linear)

    val qrcode_view: View by ViewBinder.bindView(this, R.id.relative)
    val btn_save: View by ViewBinder.bindView(this, R.id.btn_save)

    val title_bar_back_btn: View by ViewBinder.bindView(this, R.id.title_bar_back_btn)

    val head_title: TextView by ViewBinder.bindView(this, R.id.head_title)

    val head_btn_submit: Button by ViewBinder.bindView(this, R.id.head_btn_submit)

    fun generateQrcode(content: String?) {
        // TextUtils.isEmpty treats both null and "" as empty, so a shop without a URL gets a toast
        // and no QR image.
        if (TextUtils.isEmpty(content)) {
            T.s("不能为空")
            return
        }
        // Because just(...) is synchronous, subscribeOn moves the whole chain to the IO scheduler,
        // so QrcodeBitmapFunc runs there. Only QrcodeImageAction2 runs on the main thread, where
        // views may be touched.
        Observable
                .just(content)
                .map(QrcodeBitmapFunc)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .subscribe(QrcodeImageAction2(this))
    }


    fun saveQrcode() {
        try {
            // Captures the view bound to R.id.linear rather than qrImage alone, and that bitmap is
            // what goes to the gallery.
            val bitmap = ABViewUtil.getBitmapFromView(qrcode_save)
            //保存图片到相册
            val file = ABBitmapUtil.saveBitmapToGallery(this, bitmap)
            // Success is reported only when a file came back and exists on disk; a null result
            // counts as a failed save.
            if (file != null && file.exists()) {
                T.s("二维码保存成功!")
            } else {
                T.s("二维码保存失败!")
            }

        } catch (ex: Exception) {
            // Exceptions are printed and reported to the user as a failed save.
            ex.printStackTrace()
            T.s("二维码保存失败!")
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun saveWithPermission() {
        val hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // When permission is already granted, saving runs at once; otherwise Nammu asks for it and
        // QrcodePermissionCallback3 receives the result.
        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED)
            saveQrcode()
        else
            Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, QrcodePermissionCallback3(this))

    }

    private fun initTitleBar() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.text = shopKey
        title_bar_back_btn.setOnClickListener(QrcodeFinishClickListener(this))
        head_btn_submit.visibility = View.VISIBLE
        head_btn_submit.text = "分享"
        head_btn_submit.setTextColor(Color.parseColor("#45a4ff"))
        head_btn_submit.setOnClickListener(QrcodeRefreshClickListener(this))
    }

    /**
     * Writes the URL, title and fixed text into the ShareUtils fields before calling shareImageUrl
     * with the shop image, so these values are already set when that call runs.
     */
    fun shareShop() {
        ShareUtils.shareUrl = shopInfo?.url
        ShareUtils.shareTitle = shopInfo?.name
        ShareUtils.shareText = "扫一扫二维码,进入店铺"
        ShareUtils.shareImageUrl(shopInfo?.img)

    }
}
