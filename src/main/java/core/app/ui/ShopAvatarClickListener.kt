/*
 * Opens KtPhotoViewActivity with a fixed title and the cached shop image, which may be null.
 */
package core.app.ui

import android.view.View
import core.app.account.ShopInfoHolder

internal object ShopAvatarClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        KtPhotoViewActivity.start("店铺头像", ShopInfoHolder.shopInfo?.img)
    }
}
