/*
 * Shows a payment QR code built from the qrcodeExtra string that start passes, next to the user's
 * avatar. From here the user can save the code, share it, or move on to sending an SMS for the
 * order in oidExtra. onCreate binds the views, reads the intent, sets up the title bar and starts
 * QR generation. Generation runs on an io thread through QrcodeGenerateFunction, and
 * QrcodeImageAction receives the result on the main thread. Saving first checks the storage
 * permission, then captures the qrcode_save view as a bitmap.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.system.nammu.Nammu;
import core.android.system.nammu.PermissionCallback;
import core.android.utils.ABBitmapUtil;
import core.android.utils.ABViewUtil;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;
import core.app.utils.ShareUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  收款二维码业务类
 */
public class CollectionQrcodeActivity extends MyActivity {

  @Bind(R.id.image) ImageView qrcodeIv;
  @Bind(R.id.rectImage) ImageView avater;
  @Bind(R.id.linear) View qrcode_save;
  @Bind(R.id.relative) View qrcode_view;
  @Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
  @Bind(R.id.head_title) TextView head_title;
  @Bind(R.id.head_btn_submit) Button head_btn_submit;

  /**
   * Set once by readIntentData. A null or empty value stops generateQrcode and is passed unchanged
   * to share.
   */
  String qrcodeData;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection_qrcode);
    ButterKnife.bind(this);

    // readIntentData must run before generateQrcode, which reads qrcodeData. Binding must come
    // first because setupViews touches the bound views.
    readIntentData();
    setupViews();
    generateQrcode();
  }

  private void loadAvatar() {
    // With no login nothing is loaded and avater keeps what the layout gives it. The ic_scan_logo
    // placeholder shows while the portrait loads.
    if (LoginControl.hasLogin()) {
      Glide.with(this)
          .load(UserCache.getUserStatus().userPortrait)
          .bitmapTransform(new CropCircleTransformation(this))
          .placeholder(R.mipmap.ic_scan_logo)
          .into(avater);
    }
  }


  @OnClick(R.id.btn_submit)
  void sms() {
    // The order id is read straight from this activity's intent, so CollectionSMSActivity receives
    // whatever was passed to start, including null.
    CollectionSMSActivity.start(getIntent()
        .getStringExtra(IntentKeys.oidExtra));
  }


  private void generateQrcode() {
    if (TextUtils.isEmpty(qrcodeData)) {
      T.s("二维数据不能为空");
    } else {
      // subscribeOn moves the map step off the main thread. observeOn brings the result back to
      // the main thread so QrcodeImageAction can touch views.
      Observable.just(qrcodeData)
          .map(new QrcodeGenerateFunction(this))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new QrcodeImageAction(this));
    }
  }

  //执行保存图片操作
  void saveQrcodeImage() {
    try {
      // The saved bitmap is whatever qrcode_save shows at click time, so it lacks the code if
      // generation has not finished. Exceptions are printed and reported as a failed save.
      File file = ABBitmapUtil.saveBitmapToGallery(this, ABViewUtil.getBitmapFromView(qrcode_save));
      if (file != null && file.exists()) {
        T.s("二维码保存成功!");
      } else {
        T.s("二维码保存失败!");
      }
    } catch (Exception e) {
      e.printStackTrace();
      T.s("二维码保存失败!");
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding to Nammu lets the PermissionCallback registered in btn_save receive the user's
    // answer.
    Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }


  @OnClick(R.id.btn_save)
  void btn_save() {
    // If WRITE_EXTERNAL_STORAGE is already granted the image is saved at once. Otherwise saving
    // waits for the callback, and a refusal does nothing.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      saveQrcodeImage();
    } else {
      Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
        @Override public void permissionGranted() {
          saveQrcodeImage();
        }

        @Override public void permissionRefused() {
          //nothing
        }
      });
    }
  }

  private void readIntentData() {
    qrcodeData = getIntent().getStringExtra(IntentKeys.qrcodeExtra);
  }

  private void setupViews() {
    title_bar_back_btn.setVisibility(View.VISIBLE);
    head_title.setText("收款");
    head_btn_submit.setVisibility(View.VISIBLE);
    head_btn_submit.setText("分享");
    head_btn_submit.setTextColor(getResources().getColor(R.color.main_blue));
  }

  @OnClick(R.id.head_btn_submit)
  void share() {
    // These are static fields on ShareUtils, so every share overwrites the values set by the
    // previous caller.
    ShareUtils.shareUrl=qrcodeData;
    ShareUtils.shareTitle=head_title.getText().toString();
    ShareUtils.shareText="扫一扫二维码,向我付款";
    ShareUtils.shareView(qrcode_view);
  }

  @OnClick(R.id.title_bar_back_btn)
  void titleBarBack() {
    finish();
  }

  public static void start(String qrcodeData, String oid) {
    // The intent is created from, and started by, the activity returned by
    // YActivityM.getMainActivity, so start needs no Context argument.
    Intent intent = new Intent(YActivityM.getMainActivity(), CollectionQrcodeActivity.class);
    intent.putExtra(IntentKeys.qrcodeExtra, qrcodeData);
    intent.putExtra(IntentKeys.oidExtra, oid);
    YActivityM.getMainActivity()
        .startActivity(intent);
  }

  @Override protected void onResume() {
    // Loading on each resume picks up a login or portrait change made while this screen was in the
    // background.
    loadAvatar();
    super.onResume();
  }
}
