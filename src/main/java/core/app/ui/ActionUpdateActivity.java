package core.app.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import core.android.system.nammu.Nammu;
import core.android.system.nammu.PermissionCallback;
import core.app.dialog.LoadingDialog;

/**
 * 检查更新
 * Asks Pgyer for a newer version on entry. ActionUpdateListener finishes the screen when there is
 * none, or fills appBean and shows it; the download button fetches the APK.
 */
public class ActionUpdateActivity extends MyActivity {

    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_content)
    TextView tv_content;

    /**
     * The new version, set by ActionUpdateListener before showUpdateInfo runs.
     */
    AppBean appBean;

    /**
     * Receives the storage permission answer asked for by ActionUpdatePermissionListener.
     */
    PermissionCallback permissionCallback = new ActionUpdatePermissionCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_update);
        ButterKnife.bind(this);
        LoadingDialog.show("检查更新中");
        PgyUpdateManager.register(this, new ActionUpdateListener(this));
    }

    void showUpdateInfo() {
        tv_version.setText("新版本:" + appBean.getVersionName());
        tv_content.setText(appBean.getReleaseNote());
    }

    /**
     * With the storage permission held the download starts at once; otherwise a dialog explains
     * why it is needed and its button asks for it.
     */
    @OnClick(R.id.btn_submit)
    void checkPermissionAndDownApk() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            downloadApk();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("下载新版需要存储卡权限")
                    .setPositiveButton("确定", new ActionUpdatePermissionListener(this))
                    .show();
        }
    }

    void downloadApk() {
        UpdateManagerListener.startDownloadTask(this, appBean.getDownloadURL());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
