/*
 * Shows the logged-in user's account details from UserCache and offers actions to view or replace
 * the avatar, open the profile editor and open shipping addresses. Each action that depends on the
 * session checks LoginControl.hasLogin first and opens LoginActivity when it fails. uploadAvatar
 * takes a local file path, previews that file in the avatar view at once, and then runs the upload
 * chain on an io thread, observing results on the main thread.
 */
package core.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.UserStatusBean;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.utils.UploadService;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalActivity extends MyActivity {
    @Bind(R.id.image)
    ImageView image;

    @Bind(R.id.rbtn_personal)
    RadioButton rbtn_personal;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_tele)
    TextView tv_tele;

    @Bind(R.id.tv_type)
    TextView tv_type;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;//左边

    @Bind(R.id.head_title)
    TextView head_title;//中间

    /**
     * Set by showUserInfo; it stays null when logged out or when there is no cached status, and
     * avater passes it on unchanged.
     */
    String portraitUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_infor);
        ButterKnife.bind(this);
        // showUserInfo needs the bound views, so it must follow ButterKnife.bind.
        showUserInfo();
        setupTitleBar();
    }

    @OnClick(R.id.image)
    void avater(){
        KtPhotoViewActivity.Companion.start("我的头像",portraitUrl);
    }

    @OnClick(R.id.relative)
    void tv_update(){
        boolean isLogin= LoginControl.hasLogin();
        if(!isLogin){
            T.s("登录失效");
            LoginActivity.start();
            return;
        }

        UserStatusBean userStatus= UserCache.getUserStatus();
        // Only status 4 opens the editor; any other status, or a missing cached status, ends at
        // the T.s call.
        if(userStatus!=null && userStatus.status== 4){
            CustomerUpdateActivity.start(userStatus.userMobile);
        }else {
            T.s("未知用户类型");
        }
    }

    @OnClick(R.id.btn_address)
    void btn_address(){
        ShippingAddressListActivity.start();
    }
    
    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("账户信息");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    @OnClick(R.id.relative_thumb)
    void updateAvater(){
        // PersonalAvaterUrlAction receives this activity, so whatever the photo screen returns can
        // be routed back here.
        ActionPhotoActivity.start(0,new PersonalAvaterUrlAction(this));
    }

    void uploadAvatar(String url){
        boolean isLogin = LoginControl.hasLogin();
        if (!isLogin){
            T.s("登录失效");
            LoginActivity.start();
            return ;
        }
        // Nothing in this method hides the loading dialog, so it is still showing when the method
        // returns.
        LoadingDialog.show("更新头像中");
        File initialFile=new File(url);
        // Shows the local file right away, before the upload finishes, with the main activity as
        // Glide's context.
        Glide.with(YActivityM.getMainActivity())
                .load(initialFile)
                .bitmapTransform(new CropCircleTransformation(YActivityM.getMainActivity()))
                .placeholder(R.drawable.ic_default_head)
                .into(image);

        // flatMap lets PersonalAvaterUploadFunc follow the file upload with another observable.
        // subscribeOn(io) keeps both off the main thread, and observeOn(mainThread) lets
        // PersonalAvaterUploadObserver touch views.
        UploadService.uploadFileObservable(url)
                .flatMap(new PersonalAvaterUploadFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalAvaterUploadObserver(this));
    }


    private void showUserInfo() {
        boolean isLogin= LoginControl.hasLogin();
        // When logged out, the views keep their layout contents and portraitUrl stays null.
        if(!isLogin){
            return ;
        }
        UserStatusBean userStatus= UserCache.getUserStatus();
        if(userStatus!=null){
            portraitUrl=userStatus.userPortrait;
            rbtn_personal.setChecked(true);
            tv_name.setText(userStatus.userName);
            tv_tele.setText(userStatus.userMobile);
            tv_type.setText(userStatus.userType);
            Glide.with(this)
                    .load(portraitUrl)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .placeholder(R.drawable.ic_default_head)
                    .into(image);
        }
    }


}
