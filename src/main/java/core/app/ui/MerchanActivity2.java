/*
 * Runs the merchant real-name verification flow: a progress image plus one of three step fragments
 * inside center_frame, or a shadow view while the result is being checked. onCreate binds views,
 * takes over any fragments the fragment manager restored, registers the activity with
 * RealNameAuthHelper and then loads the user's verification state. That state comes either from
 * the cached user status or from the getAuthDetail request handled by MerchantStatusObserver.
 * updateAuditStatus maps an audit code to one of the show methods, and every show method except
 * showChecking ends in switchFragment.
 */
package core.app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.account.RealNameAuthHelper;
import core.app.bean.MerChantStatusBean;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.fragments.MerChantAuthNameFragment;
import core.app.fragments.MerChantRecordFragment;
import core.app.fragments.MerChantServiceFragment;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchanActivity2 extends MyActivity {

    @Bind(R.id.progressView)
    ImageView progressView;

    @Bind(R.id.center_frame)
    FrameLayout frameLayout;
    /**
     * Index order is fixed: 0 is used by the name steps, 1 by the video steps and 2 by confirm.
     * The fragments are created once per activity instance, or taken over from the restored state, and reused on every switch.
     */
    Fragment[] fragments={new MerChantAuthNameFragment(),new MerChantRecordFragment(),new MerChantServiceFragment()};
    /**
     * The fragment currently shown in center_frame; it stays null until the first switch unless a
     * visible fragment was restored.
     */
    Fragment currentFragment;

    @Bind(R.id.shadow)
    View shadow;

    /**
     * title
     */
    @Bind(R.id.title_bar_back_btn)
    TextView back;

    @Bind(R.id.head_title)
    TextView head_title;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Sets the application on YActivityM only when none is set, so an existing value is kept.
        if(YActivityM.getApplication()==null){
            YActivityM.setApplication(getApplication());
        }
        setContentView(R.layout.activity_merchant2);
        ButterKnife.bind(this);
        if(savedInstanceState!=null){
            FragmentManager fm=getSupportFragmentManager();
            for(int i=0;i<fragments.length;i++){
                // When state is restored, the manager already holds the fragments added earlier
                // under their class-name tags. Those replace the fresh instances from the field
                // initializer, so they are not added a second time, and the one that is not hidden
                // becomes currentFragment.
                Fragment f=fm.findFragmentByTag(fragments[i].getClass().getName());
                if(f!=null){
                    fragments[i]=f;
                    if(!f.isHidden()){
                        currentFragment=f;
                    }
                }
            }
        }
        // Stored before loadAuthInfo starts, so the static reference is already set before any
        // result arrives.
        RealNameAuthHelper.merchantActivity=this;

        initTitle();

        loadAuthInfo();

    }

    /**
     * 依据认证状态更新界面
     * @param bean
     */
    public void updateAuditStatus(MerChantStatusBean bean){
        // Codes other than 8, 6, 5, 3 and 0 change nothing on screen; code 0 only shows a message
        // and leaves the current step as it is.
        switch (bean.audit_status)
        {
            case 8://未实名认证

                showAuthNameFirst();
                break;

            case 6://实名认证失败

                showAuthNameFail();

                break;

            case 5://视频认证失败

                showAuthVideoFail();

                break;

            case 3://视频认证完成

                showChecking();

                break;

            case 0://账户已冻结

                T.s("账户已冻结!请联系客服!");

                break;
            default:
                break;
        }
    }
    private void showAuthNameFail()
    {
        progressView.setImageResource(R.mipmap.merchant2_authname_fail);
        frameLayout.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.GONE);
        switchFragment(fragments[0]);
    }

    final void showAuthNameFirst()
    {
        progressView.setImageResource(R.mipmap.merchant2_authname_first);
        frameLayout.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.GONE);
        switchFragment(fragments[0]);
    }
    public void showAuthVideoFirst(){
        progressView.setImageResource(R.mipmap.merchant2_authvideo_first);
        frameLayout.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.GONE);
        switchFragment(fragments[1]);
    }

    public void showAuthVideoFail(){
        progressView.setImageResource(R.mipmap.merchant2_authvideo_fail);
        frameLayout.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.GONE);
        switchFragment(fragments[1]);
    }

    public void showConfirmAuth(){
        progressView.setImageResource(R.mipmap.merchant2_confirm_auth);
        frameLayout.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.GONE);
        switchFragment(fragments[2]);
    }

    /**
     * There is no fragment switch here: currentFragment stays added but its container is gone. A
     * later show method makes the container visible again and switches from that fragment.
     */
    public void showChecking(){
        progressView.setImageResource(R.mipmap.merchan2_confim_checking);
        frameLayout.setVisibility(View.GONE);
        shadow.setVisibility(View.VISIBLE);
    }

    /**
     * Hide, add and show go into one transaction; if fragment is already current, it is hidden and
     * shown again in the same transaction, so it stays visible. The tag used by add is the class
     * name that onCreate searches for after a restore.
     */
    private void switchFragment(Fragment fragment){
        //切换fragment
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        if(currentFragment!=null)
        {
            ft.hide(currentFragment);
        }

        currentFragment=fragment;
        if(!currentFragment.isAdded()){
            ft.add(R.id.center_frame,currentFragment,currentFragment.getClass().getName());
        }
        // commit is asynchronous, so the change appears once the main thread runs the transaction.
        ft.show(currentFragment).commit();
    }


    private void loadAuthInfo(){
        if(LoginControl.hasLogin()){
            // A cached status of 8 goes straight to the first name step without a network request
            // or loading dialog.
            if(UserCache.getUserStatus().status==8){
                //未实名认证
                showAuthNameFirst();
            }else{
                LoadingDialog.show("获取认证信息");
                MainApiClient.getApi().getAuthDetail(LoginControl.getToken(),LoginControl.getUserId(),null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MerchantStatusObserver(this));
            }
        }else{
            T.s("登录失效");
            LoginActivity.start();
        }

    }

    private void initTitle() {
        back.setVisibility(View.VISIBLE);
        head_title.setText("实名认证");
    }
    @OnClick(R.id.title_bar_back_btn)
    void back(){
        this.finish();
    }
}
