/*
 * Callback that hands a list of selected image paths to the activity's addCoverPhotos.
 */
package core.app.ui

import rx.functions.Action1

class ShopEditPhotosAction(val activity: KtShopEditActivity): Action1<ArrayList<String>> {
    override fun call(result: ArrayList<String>) {
        onImagesSelected(result as ArrayList<String>)
    }

    fun onImagesSelected(paths:ArrayList<String>){
        activity.addCoverPhotos(paths)
    }
}
