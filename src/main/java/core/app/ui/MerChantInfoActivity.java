/*
 * Shows the merchant's auth status and a way to contact the service provider, then fetches
 * activation details. onCreate fills the status from UserCache, sets up the title bar, and shows a
 * loading dialog before calling getAuthDetail. The result of that call reaches
 * MerchantInfoStatusObserver on the main thread.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.app.account.RealNameAuthHelper;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.dialog.ServiceDialogFragment;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerChantInfoActivity extends MyActivity {

    @Bind(R.id.tv_auth)
    TextView tv_auth;

    @Bind(R.id.tv_server)
    TextView tv_server;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_infor);
        ButterKnife.bind(this);
        setupAuthStatus();
        setupTitleBar();
        fetchActivationInfo();
    }

    @OnClick(R.id.linear_service)
    void contactService() {
        // merchantStatus is a static field that may be null, in which case the tap does nothing.
        // When it is set, its superior_mobile is shown in the dialog.
        if (RealNameAuthHelper.merchantStatus != null) {
            ServiceDialogFragment.showTitledMessage(RealNameAuthHelper.merchantStatus.superior_mobile, "联系服务商");
        }
    }

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.title_bar_close_btn)
    TextView back;
    @Bind(R.id.head_title)
    TextView head_title;

    private void setupTitleBar() {
        // Only the close button is made visible; title_bar_back_btn is bound but left as the
        // layout sets it.
        back.setVisibility(View.VISIBLE);
        head_title.setText("商户激活");
    }

    @OnClick(R.id.title_bar_close_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.auth)
    void auth() {
        startActivity(new Intent(MerChantInfoActivity.this, AuthNameSuccessActivity.class));
    }


    private void setupAuthStatus() {
        // UserCache.getUserStatus() is dereferenced directly, so it must return a value before
        // this activity is created.
        tv_auth.setText(UserCache.getUserStatus().userStatus);
    }


    private void fetchActivationInfo() {
        LoadingDialog.show("获取激活信息");
        MainApiClient.getApi().getAuthDetail(LoginControl.getToken(), LoginControl.getUserId(), null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantInfoStatusObserver(this));
    }

}
