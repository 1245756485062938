/*
 * Receives update-check callbacks from the Pgyer SDK and drives ActionUpdateActivity. With no
 * update, it calls LoadingDialog.close(), passes the current version name to T.s and finishes the
 * activity. With an update, it stores the parsed info in appBean and asks the activity to show it.
 */
package core.app.ui;

import com.pgyersdk.update.UpdateManagerListener;

import core.android.log.T;
import core.android.utils.ABAppUtil;
import core.app.dialog.LoadingDialog;

class ActionUpdateListener extends UpdateManagerListener {

    final ActionUpdateActivity activity;

    ActionUpdateListener(ActionUpdateActivity activity){

        this.activity=activity;
    }

    @Override
    public void onNoUpdateAvailable() {

        LoadingDialog.close();
        T.s("已是最新版" + ABAppUtil.getVersionName());
        activity.finish();
    }

    @Override
    public void onUpdateAvailable(String result) {

        // 将新版本信息封装到AppBean中
        LoadingDialog.close();
        // appBean is assigned before showUpdateInfo is called, so that call already sees the new
        // value.
        activity.appBean = getAppBeanFromString(result);
        activity.showUpdateInfo();
    }
}
