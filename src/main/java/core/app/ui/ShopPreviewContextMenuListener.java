/*
 * Handles long presses on HtmlShopGoodPreviewActivity's web view. When the pressed element is an
 * image or a linked image, its address is stored on the activity and the permission check and save
 * flow starts; other element types are ignored.
 */
package core.app.ui;

import android.view.ContextMenu;
import android.view.View;
import android.webkit.WebView;

import core.android.log.KLog;

/**
 * 长按图片响应
 */
class ShopPreviewContextMenuListener implements View.OnCreateContextMenuListener {
    final HtmlShopGoodPreviewActivity activity;

    ShopPreviewContextMenuListener(HtmlShopGoodPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v instanceof WebView) {
            WebView webView = (WebView) v;
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            // A null hit result leaves the menu untouched and skips saving.
            if (hitTestResult == null) {
                return;
            }
            int type = hitTestResult.getType();

            //长按的是图片或带链接的图片时保存图片
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String extra = hitTestResult.getExtra();
                // The address is stored before checkPermissionAndSave is called, because that call
                // takes no argument.
                activity.imageUrl = extra;

                KLog.d("长按图片地址pictureUrl=：" + activity.imageUrl);
                activity.checkPermissionAndSave();
            }
        }
    }
}
