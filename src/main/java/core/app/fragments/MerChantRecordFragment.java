/*
 * Runs the video step of merchant verification. It requests camera and audio permission when the
 * view is created, registers a record-result callback when the record button is pressed, and shows
 * the recorded video's thumbnail on each start. The local video path lives in
 * RealNameAuthHelper.reservedField and its upload URL in RealNameAuthHelper.videoUrl. Submitting
 * requires both, then asks the merchant activity held in RealNameAuthHelper to show its
 * confirmation.
 */
package core.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import core.android.fragment.LazyFragment;
import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;
import core.app.utils.UploadService;
import core.app.video.VideoRecordHelper;

public class MerChantRecordFragment extends LazyFragment {
    @Bind(R.id.video_image)
    ImageView videoImage;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_merchant_record);
        ButterKnife.bind(this, getContentView());

        VideoRecordHelper.requestCameraPermission();
        VideoRecordHelper.requestAudioPermission();
    }


    @OnClick(R.id.btn_submit)
    void submitMerchant() {
        // A missing path and a missing upload URL both lead back to recording, so the confirmation
        // is reached only when both are set.
        if (TextUtils.isEmpty(RealNameAuthHelper.reservedField)) {
            T.s("请先拍摄认证视频");
            video();
            return;
        }
        if (TextUtils.isEmpty(RealNameAuthHelper.videoUrl)) {
            T.s("认证视频未上传");
            video();
            return;
        }
        RealNameAuthHelper.merchantActivity.showConfirmAuth();
    }

    @OnClick(R.id.btn_video)
    void video() {
        // Only the callback is registered here; recording results reach RecordResultAction, which
        // holds this fragment.
        VideoRecordHelper.setResultCallback(new RecordResultAction(this));
    }

    void uploadVideo() {
        LoadingDialog.show("正在上传视频,请稍等");
        // Uploads the file at the stored local path, and UploadVideoObserver receives the outcome.
        UploadService.uploadFile(RealNameAuthHelper.reservedField, new UploadVideoObserver(this));
    }

    //===========================================================
    // Fragment生命周期
    //===========================================================
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        loadThumbnail();
        MobclickAgent.onPageStart("服务商认证,录制视频");
    }

    final void loadThumbnail() {
        // Glide loads the thumbnail from the local path; without a path the image view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(RealNameAuthHelper.reservedField)) {
            KLog.d("加载视频缩略图");
            Glide.with(getActivity())
                    .load(RealNameAuthHelper.reservedField)
                    .dontAnimate()
                    .into(videoImage);
        }

    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("服务商认证,录制视频");
    }
}
