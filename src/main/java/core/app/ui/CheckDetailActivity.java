/*
 * Shows one pending member for review, identified by the "key" string extra, and lets the user
 * approve or reject them. onCreate binds the views, reads the number, wires the buttons and then
 * requests the details. Each request shows a loading dialog, runs on the io scheduler and delivers
 * on the main thread to an observer object that receives this activity. bindUserInfo fills the
 * text, the circular avatar and the video from userInfo, so it must only run once that field holds
 * data. Approving and rejecting send the same number, with a different pass flag.
 */
package core.app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.bean.CheckDetailBean;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckDetailActivity extends MyActivity implements View.OnClickListener {
    /**
     * Read once from the intent and reused by both loadDetail and submitCheck, so a missing extra
     * leaves it null for both requests.
     */
    private String number;
    @Bind(R.id.activity_search_detail_iv_head)
    ImageView iv_head;
    @Bind(R.id.activity_search_detail_tv_name)
    TextView tv_name;
    @Bind(R.id.activity_search_detail_tv_phone)
    TextView tv_phone;
    @Bind(R.id.activity_search_detail_tv_date)
    TextView tv_date;

    @Bind(R.id.activity_check_detail_videoview)
    VideoView mVideoView;

    @Bind(R.id.activity_check_detail_btn_disagree)
    Button btn_disagree;
    @Bind(R.id.activity_check_detail_btn_agree)
    Button btn_agree;

    @Bind({R.id.head_title})
    TextView head_title;
    @Bind({R.id.title_bar_back_btn})
    View title_bar_back_btn;

    /**
     * No method here assigns userInfo; bindUserInfo dereferences it, so it needs a value before
     * that call.
     */
    CheckDetailBean.CheckUserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        ButterKnife.bind(this);
        number = getIntent().getStringExtra("key");
        KLog.e("number=" + number);
        setupViews();
        loadDetail();
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    private void setupViews() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("待审核");
        // The activity itself listens to both buttons, and onClick tells them apart by view id.
        btn_disagree.setOnClickListener(this);
        btn_agree.setOnClickListener(this);
    }

    final void bindUserInfo() {
        tv_name.setText("姓 名：" + userInfo.username);
        tv_phone.setText("手机号：" + userInfo.mobile);
        // CropCircleTransformation crops the avatar into a circle, and ic_default_head shows until
        // the image is loaded.
        Glide.with(this).load(userInfo.portrait_url)
                .bitmapTransform(new CropCircleTransformation(this))
                .placeholder(R.drawable.ic_default_head)
                .into(iv_head);
        tv_date.setText("加入时间：" + userInfo.create_time);
        // The MediaController takes the video view as its player and is then set on that view, so
        // its controls drive this playback. start is called right after the URI is set, so the
        // video begins without a tap.
        Uri uri = Uri.parse(userInfo.video_url);
        MediaController mc = new MediaController(this);
        mc.setMediaPlayer(mVideoView);
        mc.setVisibility(View.VISIBLE);
        mVideoView.setMediaController(mc);
        mVideoView.setVideoURI(uri);
        mVideoView.start();
        mVideoView.requestFocus();
        mVideoView.setVisibility(View.VISIBLE);
    }

    private void loadDetail() {
        LoadingDialog.show("加载中");
        MainApiClient.getApi().getLowerLevelDetails(
                LoginControl.getToken(),
                LoginControl.getUserId(),
                number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckDetailObserver(this));
    }

    // isPass: 0 rejects, 1 approves
    private void submitCheck(int isPass) {
        LoadingDialog.show("加载中");
        MainApiClient.getApi().confirmRelation(
                LoginControl.getToken(),
                LoginControl.getUserId(),
                number, isPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckDetailSubmitObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through the switch and sends no request.
        switch (v.getId()) {
            case R.id.activity_check_detail_btn_disagree:
                submitCheck(0);
                break;
            case R.id.activity_check_detail_btn_agree:
                submitCheck(1);
                break;
        }
    }
}
