/*
 * Shows the user's payment QR code screen. onCreate binds views, fills the title bar and, when
 * logged in, starts an asynchronous user-info request, then listens to the show switch.
 * generateQrcode encodes a non-empty string on an io thread and hands the image to
 * QrcodeImageAction4 on the main thread. Saving checks the storage permission: it saves at once or
 * asks through Nammu, which gets results via onRequestPermissionsResult. Sharing writes static
 * ShareUtils fields and then shares qrcode_view.
 */
package core.app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.system.nammu.Nammu;
import core.android.utils.ABBitmapUtil;
import core.android.utils.ABViewUtil;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.utils.ShareUtils;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 二维码
 */
public class UserQrcodeActivity extends MyActivity {

    @Bind(R.id.qrthumb)
    ImageView avater;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tele)
    TextView tv_tele;
    @Bind(R.id.tbtn_isshow)
    Switch tbtn_isshow;
    @Bind(R.id.qrImage)
    ImageView qrImage;
    @Bind(R.id.linear)
    View qrcode_save;
    @Bind(R.id.relative)
    View qrcode_view;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.head_btn_submit)
    Button head_btn_submit;

     String userName ;
     String userMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_qrcode);
        // Must come before setupTitleBar and setupListeners, which dereference bound fields that
        // are null until bind runs.
        ButterKnife.bind(this);
        setupTitleBar();
        // loadQrcode only starts a request, so no QR image exists yet when onCreate returns.
        loadQrcode();

        setupListeners();
    }

    private void setupListeners() {
        tbtn_isshow.setOnCheckedChangeListener(new UserQrcodeCheckedChangeListener(this));
    }

    private void loadQrcode() {
        // When not logged in, the login screen is started and no request is made. This activity
        // itself stays open.
        if (!LoginControl.hasLogin()) {
            LoginActivity.start();
        }else{
            LoadingDialog.show("加载中");
            // The request runs on the io scheduler, and results are observed on the main thread so
            // the observer can update views.
            MainApiClient.getApi().getUserLeft(LoginControl.getToken(),LoginControl.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserQrcodeInfoObserver(this));
        }

    }



    void generateQrcode(String pendingText) {
        // Both null and "" count as empty, which gives a toast and no image.
        if(TextUtils.isEmpty(pendingText)){
            T.s("不能为空");
        }else{
            // QrcodeGenerateFunc3 does its mapping on the io thread, and QrcodeImageAction4
            // receives the result on the main thread.
            Observable.just(pendingText).map(new QrcodeGenerateFunc3(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrcodeImageAction4(this));
        }


    }

    void saveQrcode() {
        try {
            // 保存到相册
            File file = ABBitmapUtil.saveBitmapToGallery(this,ABViewUtil.getBitmapFromView(qrcode_save));
            if (file != null && file.exists()) {
                T.s("二维码保存成功!");
            }else{
                T.s("二维码保存失败!");
            }
        } catch (Exception e) {
            // Exceptions are printed and reported to the user as a failed save.
            e.printStackTrace();
            T.s("二维码保存失败!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to Nammu lets it deliver the user's answer to the callback registered in
        // btn_save.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.btn_save)
    void btn_save() {
        // With permission already granted, the save runs immediately. Otherwise saving depends on
        // UserQrcodePermissionCallback after the user answers the prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveQrcode();
        } else {
            Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new UserQrcodePermissionCallback(this));
        }
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("收款二维码");
        head_btn_submit.setVisibility(View.VISIBLE);
        head_btn_submit.setText("分享");
        head_btn_submit.setTextColor(getResources().getColor(R.color.main_blue));
    }
    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }
    @OnClick(R.id.head_btn_submit)
    void share() {
        // userMobile stays null until something assigns it, and it is passed on as it is. The
        // ShareUtils fields are static, so these values persist after this screen.
        ShareUtils.setShareUrl(userMobile);  //设置分享的URL
        ShareUtils.shareTitle = "收款二维码";
        ShareUtils.shareText ="扫一扫二维码,向我付款";
        ShareUtils.shareView(qrcode_view);
    }
}
