/*
 * Binds a voucher detail response to KtVouchersDetailActivity. On code "1" it loads the icon with
 * Glide, fills the text fields, stores issuer_id and wires image2 to the shop url. Other codes
 * pass the message to T.s.
 */
package core.app.ui

import cn.vsf.weishoufu.R
import com.bumptech.glide.Glide
import core.android.log.T
import core.app.bean.HttpResult
import core.app.bean.VouchersListItem
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.functions.Action1

internal class VoucherDetailBinder(val activity: KtVouchersDetailActivity) : Action1<HttpResult<VouchersListItem>> {
    override fun call(t: HttpResult<VouchersListItem>) {
        bindVoucherDetail(t)
    }

    fun bindVoucherDetail(t: HttpResult<VouchersListItem>) {
        if ("1" == t.code) {
            // t.data is read here without a null check, so a code "1" response must carry data.
            Glide.with(activity)
                    .load(t.data.img)
                    .bitmapTransform(CropCircleTransformation(activity))
                    .placeholder(R.drawable.ic_default_head)
                    .into(activity.itemIcon)

            activity.itemTitle.text = t.data.name.toString()
            activity.tradeNo.text = t.data.code.toString()
            activity.tvMoney.text = t.data.coupon_values.toString()
            // issuer_id is stored in issuerId; the send and shop list buttons read it later.
            activity.issuerId = t.data.issuer_id

            val shopurl = t.data.shopurl
            // setOnClickListener replaces any earlier listener, so the most recent response
            // decides which url opens.
            activity.image2.setOnClickListener(ShopUrlClickListener(shopurl))
        } else {
            T.s(t.message)
        }
    }
}
