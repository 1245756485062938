/*
 * Scans a QR code either from the live camera preview or from a picture picked in the gallery.
 * Camera frames go through PreviewFrameCallback, and gallery files go through ImagePickCallback
 * and scanPicture. Both paths end in onScanResult, which stops the preview, releases the camera
 * and vibrates. Callers open the screen with start, which keeps their callback in the static
 * resultCallback before launching.
 */
package core.app.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.application.BaseActivity;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.android.photo.easyphotopicker.EasyImage;
import core.android.thread.ThreadPool;
import core.android.views.camera.CameraView;
import core.android.views.camera.FocusCameraView;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class QRCodeScanActivity extends BaseActivity {

    FocusCameraView cameraView;
    /**
     * This field is static, and start overwrites it, so only the most recent caller's callback is
     * held.
     */
    static Action1<String> resultCallback;
    @Bind(R.id.btn_flash)
    ImageView btn_flash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodescan);
        ButterKnife.bind(this);
        cameraView = (FocusCameraView) findViewById(R.id.activity_qrcodescan_fcv);
        cameraView.setPreviewCallback(new PreviewFrameCallback(this));
    }

    void onScanResult(String s) {
        // The preview callback is cleared first so that frames arriving after a hit are no longer
        // decoded.
        cameraView.setPreviewCallback(null);
        cameraView.release();
        vibrate2();
        KLog.e("扫描完成:" + s);
        // Only a non-empty result closes the screen and posts ScanResultTask with the text to the
        // main thread.
        if (!TextUtils.isEmpty(s)) {
            YActivityM.getInstance().finish();
            ThreadPool.gomain(new ScanResultTask(this, s));
        }
    }

    @OnClick(R.id.gallery_button)
    public void gallery(View view) {
        EasyImage.openGallery(this);
    }

    @OnClick({R.id.btn_flash})
    public void flash(View view) {
        // The check compares enum ordinals. Any mode other than TORCH switches to TORCH and shows
        // the button as pressed, and TORCH switches back to OFF.
        if (cameraView.getFlashMode().ordinal() != CameraView.FlashMode.TORCH.ordinal()) {
            cameraView.setFlashMode(CameraView.FlashMode.TORCH);
            btn_flash.setPressed(true);
        } else {
            cameraView.setFlashMode(CameraView.FlashMode.OFF);
            btn_flash.setPressed(false);
        }

    }

    @OnClick({R.id.btn_close})
    public void tiltleBack(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage routes the gallery result to an ImagePickCallback bound to this activity.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new ImagePickCallback(this));
    }


    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 ms as feedback that a code was read.
        vibrator.vibrate(300);
    }

    @Override
    protected void onDestroy() {
        // Releases the camera and clears EasyImage's public temp files before the superclass
        // teardown runs.
        cameraView.release();
        EasyImage.clearPublicTemp();
        super.onDestroy();
    }

    public static void start(Action1<String> cb) {
        resultCallback = cb;
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), QRCodeScanActivity.class));
    }

    void scanPicture(File file) {
        ThreadPool.gomain(new ScanToastRunnable(this));
        // Decoding runs on the io scheduler and the result comes back on the main thread. The
        // toast is posted to the main thread before decoding begins.
        Observable.just(file).map(new DecodeImageFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QRCodeResultObserver(this));

    }
}
