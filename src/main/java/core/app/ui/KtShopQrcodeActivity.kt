/*
 * Shows a shop's QR code page and lets the user save it to the gallery or share the shop. The
 * title and a serialized ShopInfoBean arrive as intent extras; readIntent stores them so that
 * initTitleBar and bindShop can read them. The code string is the shop URL: it is turned into a QR
 * image on the io scheduler and handed to QrcodeShowAction on the main thread. Saving renders the
 * `linear` layout to a bitmap, checking the storage permission first and asking through Nammu when
 * it is missing. Permission results are passed on to Nammu so it can reach the callback given in
 * askForPermission.
 */
package core.app.ui

import android.Manifest
import android.content.Intent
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
import core.binding.ViewBinder
import core.android.log.T
import core.android.manager.YActivityM
import core.android.system.nammu.Nammu
import core.android.utils.ABBitmapUtil
import core.android.utils.ABViewUtil
import core.app.bean.ShopInfoBean
import core.app.constant.IntentKeys
import core.app.utils.ShareUtils
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KtShopQrcodeActivity : MyActivity() {
    /**
     * Set once from the intent in readIntent. Shown as the page heading.
     */
    private var title: String? = null
    /**
     * Null when the launcher passed no shop. Every use goes through safe calls, so a null shop
     * gives an empty name and the "cannot be empty" toast instead of a QR code.
     */
    private var shop: ShopInfoBean? = null

    val avater by ViewBinder.bindView<ImageView>(this, R.id.qrthumb)
    val tv_name by ViewBinder.bindView<TextView>(this, R.id.tv_name)
    val qrImage by ViewBinder.bindView<ImageView>(this, R.id.qrImage)
    /**
     * The layout whose rendered bitmap is written to the gallery. The saved picture therefore
     * holds everything drawn inside it, not only qrImage.
     */
    val qrcode_save by ViewBinder.bindView<View>(this, R.id.linear)
    val qrcode_view by ViewBinder.bindView<View>(this, R.id.relative)
    val btn_save by ViewBinder.bindView<View>(this, R.id.btn_save)
    /**********标题栏*****************/
    val title_bar_back_btn by ViewBinder.bindView<View>(this, R.id.title_bar_back_btn)
    val head_title by ViewBinder.bindView<TextView>(this, R.id.head_title)
    val head_btn_submit by ViewBinder.bindView<Button>(this, R.id.head_btn_submit)


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_qrcode)

        // Must run before initTitleBar and bindShop, because both read title and shop.
        readIntent()

        initTitleBar()
        bindShop()
    }

    private fun bindShop() {
        Glide.with(this).load(shop?.img)
                .bitmapTransform(CropCircleTransformation(this))
                .into(avater)

        // Also handed to the save and share listeners, which get the activity so they can call
        // back into it.
        tv_name.setText(shop?.name)
        btn_save.setOnClickListener(QrcodeSaveListener(this) )
        loadQrcode(shop?.url)
    }

    private fun readIntent() {
        title = intent.getStringExtra(IntentKeys.titleExtra)
        shop = intent.getSerializableExtra(IntentKeys.itemExtra) as ShopInfoBean?
    }

    fun loadQrcode(contents:String?){

        // isEmpty is true for both null and "", so a shop with no URL, or no shop at all, shows a
        // toast and no image.
        if(TextUtils.isEmpty(contents)) {
            T.s("不能为空")
        }else{
            // QrcodeGenerateFunc runs on the io scheduler, so the encoding work stays off the UI
            // thread. observeOn moves the result back to the main thread before QrcodeShowAction
            // touches the views.
            Observable.just(contents).map(QrcodeGenerateFunc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(QrcodeShowAction(this))
        }

    }

    internal fun saveQrcode() {
        try {
            // getBitmapFromView draws the view as it is now, so the QR image should already be
            // shown before saving.
            val file = ABBitmapUtil.saveBitmapToGallery(this, ABViewUtil.getBitmapFromView(qrcode_save))
            // Success is reported only when a file comes back and exists on disk. A null return
            // and a missing file both give the failure toast.
            if (file != null && file.exists()) {
                T.s("二维码保存成功!")
            } else {
                T.s("二维码保存失败!")
            }
        } catch (e: Exception) {
            // Exceptions are printed and reported to the user with the failure toast.
            e.printStackTrace()
            T.s("二维码保存失败!")
        }

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Without this forward, the callback passed to Nammu.askForPermission would never hear the
        // user's answer.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    fun checkPermissionAndSave(){
        // When the permission is already granted, saving runs at once. Otherwise the save waits on
        // QrcodePermissionCallback2, which gets the activity.
        if (ContextCompat.checkSelfPermission(this, (Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED) {
            saveQrcode()

        }else{
            Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, QrcodePermissionCallback2( this))
        }

    }
    /********************标题栏********************************/
    private fun initTitleBar() {

        title_bar_back_btn.setVisibility(View.VISIBLE)

        head_title.setText(title)

        title_bar_back_btn.setOnClickListener(QrcodeCloseListener(this))

        head_btn_submit.setVisibility(View.VISIBLE)
        // Reuses the title bar's submit button as the share action.
        head_btn_submit.setText("分享")
        head_btn_submit.setTextColor(Color.parseColor("#45a4ff"))

        head_btn_submit.setOnClickListener(QrcodeShareListener(this))
    }

    fun shareShop(){
        // ShareUtils holds its share data in shared static fields. They must be set before
        // shareImageUrl runs, and they stay set until the next share overwrites them.
        ShareUtils.shareUrl = shop?.url
        ShareUtils.shareTitle = shop?.name
        ShareUtils.shareText = "扫一扫二维码,进入店铺"
        ShareUtils.shareImageUrl(shop?.img)
    }

    companion object{

        /**
         * Launches from the main activity held by YActivityM, so callers need no Context. The shop
         * is passed as a Serializable extra and read back in readIntent.
         */
        fun start( title: String,shop:ShopInfoBean?) {
            val intent = Intent(YActivityM.getMainActivity(), KtShopQrcodeActivity::class.java)
            intent.putExtra(IntentKeys.titleExtra, title)
            intent.putExtra(IntentKeys.itemExtra, shop)
            YActivityM.getMainActivity().startActivity(intent)
        }
    }

}
