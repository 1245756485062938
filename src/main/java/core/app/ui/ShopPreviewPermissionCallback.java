/*
 * Handles the permission result for HtmlShopGoodPreviewActivity: a grant saves the image to the
 * album, and a refusal shows a message and reports it to PgyCrashManager.
 */
package core.app.ui;

import com.pgyersdk.crash.PgyCrashManager;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

import java.io.IOException;

class ShopPreviewPermissionCallback implements PermissionCallback {
    final HtmlShopGoodPreviewActivity activity;

    ShopPreviewPermissionCallback(HtmlShopGoodPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        activity.saveImageToAlbum();
    }

    @Override
    public void permissionRefused() {
        T.s("无法保存文件,功能无法使用!");
        // The IOException is created but never thrown, so the app keeps running; it only serves as
        // a crash report entry.
        PgyCrashManager.reportCaughtException(activity.getApplication(), new IOException("用户拒绝读取sd卡权限"));
    }
}
