/*
 * Screen for publishing a new shop item or for editing or deleting an existing one, with the mode
 * and item taken from the type and id extras that start puts on the intent. onCreate reads those
 * extras, sets up the header and both photo grids, and in edit mode requests the item's detail so
 * the form can be filled. Both grids hold a literal "add" entry as their last item, so each
 * adapter count is one above its photo count. Saving goes through submit's checks, then
 * uploadImages, which fills coverPaths and detailPaths; saveGood sends those lists as JSON, so
 * they must be complete before it runs.
 */
package core.app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.vsf.weishoufu.R
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import core.binding.ViewBinder
import core.android.control.LoginControl
import core.android.log.KLog
import core.android.log.T
import core.android.manager.YActivityM
import core.android.utils.ABAppUtil
import core.android.utils.PathUtil
import core.android.views.grid.GridViewForScrollView
import core.app.account.ShopInfoHolder
import core.app.adapter.PhotoGridAdapter
import core.app.bean.ShopGoodListItem
import core.app.constant.IntentKeys
import core.app.dialog.LoadingDialog
import core.app.network.ShopApiClient
import core.app.utils.MoneyInputUtils
import core.app.utils.UploadService
import a.a.a.a_2.a_3
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class KtShopEditActivity : MyAutoLayoutActivity() {
    private var coverAdapter: PhotoGridAdapter? = null
    private var detailAdapter: PhotoGridAdapter? = null
    var goodItem: ShopGoodListItem? = null

    /**
     * 0 means publishing a new item and 1 means editing; setupHeader and loadGoodDetail branch on
     * it.
     */
    private var editType = 0
    /**
     * Stays 0 when the intent has no id extra, and that 0 is what saveGoods and deleteGoods
     * receive.
     */
    private var goodId = 0

    val tv_title by ViewBinder.bindView<EditText>(this, R.id.tv_title)
    val tv_text by ViewBinder.bindView<EditText>(this, R.id.tv_text)
    val photoGv1 by ViewBinder.bindView<GridViewForScrollView>(this, R.id.gridview1)
    val photoGv2 by ViewBinder.bindView<GridViewForScrollView>(this, R.id.gridview2)
    val tv_money by ViewBinder.bindView<EditText>(this, R.id.tv_money)
    val tv_integral by ViewBinder.bindView<EditText>(this, R.id.tv_integral)
    val tv_stock by ViewBinder.bindView<EditText>(this, R.id.tv_stock)
    val tv_type by ViewBinder.bindView<TextView>(this, R.id.tv_type)
    val linear by ViewBinder.bindView<View>(this, R.id.linear)
    val shop_good_ondown by ViewBinder.bindView<Button>(this, R.id.shop_good_ondown)
    val shop_good_onsale by ViewBinder.bindView<Button>(this, R.id.shop_good_onsale)

    /**
     * Limit on real cover photos, not counting the "add" tile.
     */
    private val maxCoverPhotos = 5


    /**
     * Final image lists sent by saveGood; uploadImages clears both on each run, so retries do not
     * duplicate entries.
     */
    val coverPaths = ArrayList<String>()
    val detailPaths = ArrayList<String>()
    /**
     * Sent unchanged as the last saveGoods argument; nothing here assigns it.
     */
    var sellType = 1

    //标题栏部分
    val title_bar_back_btn by ViewBinder.bindView<View>(this, R.id.title_bar_back_btn)
    val head_title by ViewBinder.bindView<TextView>(this, R.id.head_title)
    val head_btn_submit by ViewBinder.bindView<Button>(this, R.id.head_btn_submit)
    val head_help by ViewBinder.bindView<View>(this, R.id.head_help)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ktactivity_shop_edit)


        // Must run first, because setupHeader and loadGoodDetail read editType and goodId.
        readIntent()
        setupHeader()
        // The adapters are created here, before loadGoodDetail can lead to fillForm, which skips
        // them while they are null.
        initViews()
        loadGoodDetail()
    }


    /**
     * Each grid is cleared and rebuilt so "add" lands after the item's images; for example, two
     * cover images give a count of 3.
     */
    fun fillForm() {
        tv_title.setText(goodItem?.name)
        tv_text.setText(goodItem?.introduction)
        tv_type.setText(goodItem?.cate_name)
        coverAdapter?.run {
            clear()
            goodItem?.imgs?.let { addAll(it) }
            add("add")
        }
        detailAdapter?.run {
            clear()
            goodItem?.detail_imgs?.let { addAll(it) }
            add("add")
        }
        tv_money.setText(goodItem?.price)
        tv_integral.setText(goodItem?.jifen_price)
        tv_stock.setText(goodItem?.stock.toString())
    }


    /**
     * Checks run in order, and the first failure sets an error or toast and stops. The price is
     * optional: empty passes, "abc" fails parsing, and "10000000.01" fails the limit, while
     * exactly 10000000 passes because only compareTo > 0 is rejected.
     */
    fun submit() {
        KLog.d("点击了submit=" + System.currentTimeMillis())


        if (!LoginControl.hasLogin()) {
            T.s("登录失效")
            LoginActivity.start()
            return
        }

        val title = tv_title.text.toString()
        val text = tv_text.text.toString()
        val money = tv_money.text.toString()
        val type = tv_type.text.toString()
        val stock = tv_stock.text.toString()


        if (TextUtils.isEmpty(title)) {
            tv_title.error = "请输入标题"
            tv_title.requestFocus()
        }  else if (TextUtils.isEmpty(text)) {
            tv_text.error = "请描述商品"
            tv_text.requestFocus()
        } else if (coverAdapter!!.count < 2) {
            T.s("请至少选择一张轮播图")
            pickCoverPhoto(0)
        } else if (!TextUtils.isEmpty(money) && money.toBigDecimalOrNull() == null) {
            tv_money.error = "请输入正确的售价"
            tv_money.requestFocus()
        } else if (!TextUtils.isEmpty(money) && BigDecimal(money).compareTo(BigDecimal(10000000)) > 0) {
            tv_money.error = "售价不能大于1000万"
            tv_money.requestFocus()
        } else if (TextUtils.isEmpty(stock)) {
            tv_stock.error = "请输入库存数量"
            tv_stock.requestFocus()
        } else if (TextUtils.isEmpty(type)) {
            tv_type.error = "请输入类别"
            tv_type.requestFocus()
        } else {
            LoadingDialog.show("正在保存")


            //先上传图片
            uploadImages(ShopEditRefreshAction(this))
        }
    }

    fun saveGood() {


        val title = tv_title.text.toString()
        val text = tv_text.text.toString()
        val money = tv_money.text.toString()
        val integralPoint = tv_integral.text.toString()
        val type = tv_type.text.toString()
        val stock = tv_stock.text.toString()
        // Every value is read from the form at call time, so edits made during upload are
        // included.
        KLog.d("积分价格:$integralPoint")


        ShopApiClient.getApi().saveGoods(
            LoginControl.getToken(),
            LoginControl.getUserId(),
            goodId,
            title,
            type,
            text,
            money,
            integralPoint,
            stock,
            Gson().toJson(coverPaths),
            Gson().toJson(detailPaths),
            sellType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShopEditSaveObserver(this))
    }


    /**
     * Entries starting with "http" are already uploaded and go straight into the path lists. Local
     * files are put through the a_3 chain and queued as upload observables, covers first and then
     * details.
     */
    fun uploadImages(action: Action1<Any?>) {

        coverPaths.clear()
        detailPaths.clear()
        val observableList = ArrayList<Observable<*>>()


        val count1 = coverAdapter!!.count
        KLog.d("图片数量count1:$count1")

        if (count1 > 1) {
            // The range stops at count - 2 to skip the trailing "add" tile; with count 4 it visits
            // indexes 0, 1 and 2.
            for (i in 0..count1 - 2) {//添加了一个“add"
                val imageUrl = coverAdapter!!.getItem(i)!!
                KLog.d("$i  pictureUrl=$imageUrl")
                if (imageUrl.startsWith("http")) {
                    coverPaths.add(imageUrl)
                } else {
                    val picImage = File(imageUrl)
                    KLog.d("轮播图--压缩前大小:picImage=" + picImage.length())
                    val compressedImage = a_3(this)
                            .a(Bitmap.CompressFormat.JPEG)
                            .a(640f)
                            .b(640f)
                            .a(40)
                            .a(PathUtil.getInstance().imageDir.absolutePath)
                            .a()
                            .a(picImage)
                    KLog.d("轮播图--压缩后大小:compressedImage=" + compressedImage.length())

                    // The returned file, not the original, is what gets uploaded.
                    observableList.add(UploadService.uploadFileObservable(compressedImage.absolutePath))
                }
            }
        }

        // Cover uploads queued so far, plus one as the subscriber expects in place of the "add" tile.
        val coverTotal = observableList.size + 1
        val count2 = detailAdapter!!.count
        KLog.d("图片数量count2:$count2")

        if (count2 > 1) {
            // Same skipping of the final "add" tile as for covers.
            for (i in 0..count2 - 2) {
                val imageUrl = detailAdapter!!.getItem(i)!!
                KLog.d("$i  picture=$imageUrl")
                if (imageUrl.startsWith("http")) {
                    detailPaths.add(imageUrl)
                } else {
                    val picImage = File(imageUrl)
                    KLog.d("商品详情图--压缩前大小:picImage=" + picImage.length())
                    val compressedImage = a_3(this)
                            .a(Bitmap.CompressFormat.JPEG)
                            .a(640f)
                            .a(40)
                            .a(PathUtil.getInstance().imageDir.absolutePath)
                            .a()
                            .a(picImage)
                    KLog.d("商品详情图--压缩后大小:compressedImage=" + compressedImage.length())

                    observableList.add(UploadService.uploadFileObservable(compressedImage.absolutePath))
                }
            }
        }

        KLog.e("上传的图片数量:" + observableList.size)

        // A shared mutable counter starting at 0, handed to the subscriber together with coverTotal,
        // so only the cover uploads go to coverPaths.
        val uploadCount = Ref.IntRef()
        uploadCount.element = 0
        // concat subscribes to the uploads one after another, so results arrive in queue order,
        // which lets the first coverTotal results be told apart from the detail ones.
        Observable
                .concat(Observable.from(observableList))
                .subscribeOn(Schedulers.io())


                .subscribe(ShopEditLogSubscriber(this, action, uploadCount, coverTotal))
    }


    private fun initViews() {



        tv_type.setOnClickListener(ShopEditCategoryClickListener(this))

        // throttleFirst drops further taps for 5 seconds after one is handled, keeping double taps
        // from starting two saves.
        RxView.clicks(shop_good_onsale)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(ShopEditSuccessAction(this))
        RxView.clicks(shop_good_ondown)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(ShopEditFailAction(this))


        coverAdapter = PhotoGridAdapter(this, R.id.gridview1)
        // The grid starts with only the tile that opens the picker.
        coverAdapter?.add("add")
        photoGv1.adapter = coverAdapter
        photoGv1.adapter = coverAdapter
        photoGv1.setOnItemClickListener(ShopEditFirstItemClickListener(this))


        detailAdapter = PhotoGridAdapter(this, R.id.gridview2)
        detailAdapter?.add("add")
        photoGv2.adapter = detailAdapter
        photoGv2.adapter = detailAdapter
        photoGv2.setOnItemClickListener(ShopEditSecondItemClickListener(this))
        // Without shop info the row keeps its layout visibility.
        if (null != ShopInfoHolder.shopInfo) {
            if (ShopInfoHolder.shopInfo!!.cansetJiFen) {
                linear.visibility = View.VISIBLE


            } else {
                linear.visibility = View.GONE
            }
        }
        MoneyInputUtils.applyLengthFilter(tv_money, 8)
    }

    /**
     * Acts only when the tapped position is the last one, the "add" tile. With count 3 (two
     * photos), 5 + 1 - 3 = 3 more may be picked; at count 6 the limit toast shows.
     */
    fun pickCoverPhoto(position: Int) {

        //添加了一个“add"
        val count = coverAdapter?.count
        if (count == position + 1) {
            if (count!! > maxCoverPhotos) {
                T.s("最多选取 $maxCoverPhotos 张图片")

            } else {
                ActionWeixinPhotoActivity.start(maxCoverPhotos + 1 - count, ShopEditPhotosAction(this))
            }
        }
    }

    /**
     * "add" is removed and appended again so it stays after the new paths.
     */
    fun addCoverPhotos(pathList: ArrayList<String>) {
        //去掉末尾的add
        coverAdapter?.run {
            remove("add")
            addAll(pathList)
            add("add")
        }
    }

    /**
     * Same rule as pickCoverPhoto with a limit of 9: count 4 allows 10 - 4 = 6 more.
     */
    fun pickDetailPhoto(position: Int) {


        val count = detailAdapter?.count
        if (count == position + 1) {
            if (count!! > 9) {
                T.s("最多选取 9 张图片")
            } else {
                ActionWeixinPhotoActivity.start(10 - count, ShopEditVideosAction(this))
            }
        }
    }

    /**
     * Keeps "add" last, then shows the keyboard on the price field.
     */
    fun addDetailPhotos(pathList: ArrayList<String>) {


        detailAdapter?.let {
            it.remove("add")

            it.addAll(pathList)
            it.add("add")
        }


        ABAppUtil.showSoftInput(this, tv_money)
    }




    private fun readIntent() {
        editType = intent.getIntExtra(IntentKeys.typeExtra, 0)
        goodId = intent.getIntExtra(IntentKeys.idExtra, 0)


    }




    /**
     * Only edit mode with a nonzero id loads anything; the loading dialog is tied to
     * unsubscription through doOnUnsubscribe.
     */
    fun loadGoodDetail() {
        if (1 == editType && 0 != goodId) {
            LoadingDialog.show("加载中")
            ShopApiClient.getApi().getGoodsDetail(
                    LoginControl.getToken(),
                    LoginControl.getUserId(),
                    goodId,
                    2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(ShopEditHideLoadingAction)
                    .subscribe(ShopEditGoodObserver(this))
        }
    }





    private fun setupHeader() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_help.visibility = View.VISIBLE
        head_title.maxLines = 1
        title_bar_back_btn.setOnClickListener(ShopEditBackListener(this))
        head_help.setOnClickListener(ShopEditTipClickListener)

        // Any other editType leaves the title unchanged.
        if (editType == 0) {
            head_title.text = "发布商品"
        }

        if (editType == 1) {
            head_title.text = "商品编辑"

            // In edit mode the header button deletes rather than submits, shown in red.
            head_btn_submit.text = "删除"
            head_btn_submit.visibility = View.VISIBLE
            head_btn_submit.setTextColor(Color.parseColor("#FF0000"))
            head_btn_submit.setOnClickListener(ShopEditSubmitClickListener(this))
        }
    }

    private fun deleteGood() {
        LoadingDialog.show("正在删除商品")
        ShopApiClient.getApi().deleteGoods(
                LoginControl.getToken(),
                LoginControl.getUserId(),
                goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(ShopDeliveryItemHideLoadingAction)
                .subscribe(ShopEditDeleteObserver(this))
    }


    companion object {


        /**
         * deleteGood is private, so this entry point lets code outside the instance trigger it.
         */
        fun performDelete(activity: KtShopEditActivity) {
            activity.deleteGood()

        }

        /**
         * Uses the main activity from YActivityM as the context, so that activity must exist when
         * this is called.
         */
        fun start(type: Int, id: Int) {
            val intent = Intent(YActivityM.getMainActivity(), KtShopEditActivity::class.java)
            intent.putExtra(IntentKeys.typeExtra, type)
            intent.putExtra(IntentKeys.idExtra, id)
            YActivityM.getMainActivity().startActivity(intent)
        }


    }

}
