package core.app.ui

import rx.functions.Action1

class ShopEditPhotosAction(val activity: KtShopEditActivity): Action1<Any?> {
    override fun call(result: Any?) {
        onImagesSelected(result as ArrayList<String>)
    }

    /**
     * The selected paths are passed to addCoverPhotos.
     */
    fun onImagesSelected(paths:ArrayList<String>){
        activity.addCoverPhotos(paths)
    }
}
