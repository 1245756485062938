/*
 * Callback that hands a list of selected paths to the activity's addDetailPhotos.
 */
package core.app.ui

import rx.functions.Action1

class ShopEditVideosAction(val activity: KtShopEditActivity): Action1<ArrayList<String>> {
    override fun call(result: ArrayList<String>) {
        onVideosSelected(result as ArrayList<String>)
    }

    fun onVideosSelected(paths: ArrayList<String>){
        activity.addDetailPhotos(paths)
    }
}
