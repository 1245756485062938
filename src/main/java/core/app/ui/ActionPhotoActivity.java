package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.manager.YActivityM;
import core.android.photo.easyphotopicker.EasyImage;
import core.android.system.nammu.Nammu;
import core.app.constant.IntentKeys;

import java.io.File;
import java.io.FileNotFoundException;

import rx.functions.Action1;

/**
 * 拍照或选取图片/视频
 * A sheet with take, choose and cancel. The local path of the result goes to the static callback
 * set in start(), then the screen closes.
 */
public class ActionPhotoActivity extends MyActivity {

    private static final int TYPE_VIDEO = 3;

    /**
     * Receives the local file path. A second start before a result replaces it.
     */
    static Action1<String> callback;

    /**
     * 0 picks an image from the gallery, TYPE_VIDEO a video through the documents picker.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_photo);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(IntentKeys.typeExtra, 0);
        // The camera here takes photos only, so a video is chosen from the documents.
        if (type == TYPE_VIDEO) {
            findViewById(R.id.btn_take_photo).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_cancel)
    void back() {
        finish();
    }

    /**
     * The camera opens from ActionPhotoPermissionCallback once CAMERA is granted.
     */
    @OnClick(R.id.btn_take_photo)
    void onTakePhotoClicked() {
        Nammu.askForPermission(this, Manifest.permission.CAMERA, new ActionPhotoPermissionCallback(this));
    }

    /**
     * Documents picks come back as DOCUMENTS, which ActionPhotoCallback hands to handleVideo.
     */
    @OnClick(R.id.btn_pick_photo)
    void onPickFromGaleryClicked() {
        if (type == TYPE_VIDEO) {
            EasyImage.openDocuments(this);
        } else {
            EasyImage.openGallery(this);
        }
    }

    void handleImage(File file) throws FileNotFoundException {
        if (callback != null) {
            callback.call(file.getPath());
        }
        finish();
    }

    void handleVideo(File file) throws FileNotFoundException {
        if (callback != null) {
            callback.call(file.getPath());
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new ActionPhotoCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The callback is stored before launching, so it is in place when a result arrives. The intent
     * is built from the main activity, not from the caller.
     */
    public static void start(int type, Action1<String> callback) {
        ActionPhotoActivity.callback = callback;
        Intent intent = new Intent(YActivityM.getMainActivity(), ActionPhotoActivity.class);
        intent.putExtra(IntentKeys.typeExtra, type);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
