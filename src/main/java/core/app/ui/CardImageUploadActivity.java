/*
 * Shows the real-name verification screen with three image slots, and a tap on a slot opens the
 * photo screen with that slot's own action object. onCreate must set the content view before
 * ButterKnife.bind, because binding looks up views that setContentView inflates; only after that
 * can setupViews and the image loading touch the fields. Images come from static URL fields in
 * RealNameAuthHelper, so the screen shows whatever those fields hold when it opens. Submit and
 * back both just close the screen.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.app.account.RealNameAuthHelper;

public class CardImageUploadActivity extends MyActivity {

  @Bind(R.id.image1) ImageView image1;
  @Bind(R.id.image2) ImageView image2;
  @Bind(R.id.image3) ImageView image3;
  @Bind({ R.id.title_bar_back_btn }) View closeBtn;
  @Bind({ R.id.head_title }) TextView title;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_image_upload);
    ButterKnife.bind(this);
    setupViews();
    // Runs after bind, so image1 to image3 are already set; a slot whose URL is empty keeps the
    // image from its layout.
    loadUploadedImages();
  }

  void setupViews() {
    closeBtn.setVisibility(View.VISIBLE);
    title.setText("实名认证");
    title.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.title_bar_back_btn) void back() {
    finish();
  }

  /**
   * The three slot handlers differ only in the action object passed to ActionPhotoActivity.start,
   * and each action receives this activity.
   */
  @OnClick(R.id.image1) void cardFornt() {
     ActionPhotoActivity.start(0, new FrontCardUploadAction(this));
  }

  @OnClick(R.id.image2) void cardBack() {
       ActionPhotoActivity.start(0, new BackCardUploadAction(this));
  }

  @OnClick(R.id.image3) void cardBody() {
      ActionPhotoActivity.start(0, new ExtraImageUploadAction(this));
  }

  @OnClick(R.id.btn_submit) void submit() {
    finish();
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so a slot is loaded only when its helper URL has
   * text.
   */
  private void loadUploadedImages() {
    if (!TextUtils.isEmpty(RealNameAuthHelper.frontUploadUrl)) {
      Glide.with(this).load(RealNameAuthHelper.frontUploadUrl).into(image1);
    }
    if (!TextUtils.isEmpty(RealNameAuthHelper.backUploadUrl)) {
      Glide.with(this).load(RealNameAuthHelper.backUploadUrl).into(image2);
    }
    if (!TextUtils.isEmpty(RealNameAuthHelper.holdUploadUrl)) {
      Glide.with(this).load(RealNameAuthHelper.holdUploadUrl).into(image3);
    }
  }

  /**
   * Uses the same per-slot check as loadUploadedImages but reads the photo fields and logs each
   * one first. It loads into the same three views, so a later call replaces images shown from the
   * upload URLs.
   */
  void loadPhotos() {
    KLog.d(RealNameAuthHelper.frontPhoto);
    KLog.d(RealNameAuthHelper.backPhoto);
    KLog.d(RealNameAuthHelper.holdPhoto);
    if (!TextUtils.isEmpty(RealNameAuthHelper.frontPhoto)) {
      Glide.with(this).load(RealNameAuthHelper.frontPhoto).into(image1);
    }
    if (!TextUtils.isEmpty(RealNameAuthHelper.backPhoto)) {
      Glide.with(this).load(RealNameAuthHelper.backPhoto).into(image2);
    }
    if (!TextUtils.isEmpty(RealNameAuthHelper.holdPhoto)) {
      Glide.with(this).load(RealNameAuthHelper.holdPhoto).into(image3);
    }
  }

  /**
   * Starts the screen from the activity YActivityM reports as main, so callers do not need a
   * Context of their own.
   */
  public static void launch() {
    YActivityM.getMainActivity()
        .startActivity(new Intent(YActivityM.getMainActivity(), CardImageUploadActivity.class));
  }
}
