/*
 * Click handler that adds a category typed into an EditText. Any non-empty text is wrapped as a
 * ShopCategoryListItem and delivered through the category list activity.
 */
package core.app.ui

import android.view.View
import android.widget.EditText

import core.android.log.T
import core.app.bean.ShopCategoryListItem

class ShopCategoryAddClickListener(val activity: KtShopCategoryListActivity, val editText: EditText): View.OnClickListener {
    override fun onClick(v: View?) {
        val text = editText.text.toString()
        // Whitespace-only text still counts as non-empty here, and only a length of zero shows the
        // prompt.
        if(text.length>0){
            KtShopCategoryListActivity.deliverItem(activity, ShopCategoryListItem(text))
        } else {
            T.s("请输入分类!")
        }
    }
}
