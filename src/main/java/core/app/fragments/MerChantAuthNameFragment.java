/*
 * Collects a merchant's real name and ID number for real-name verification, prefilled from the
 * merchant status held in RealNameAuthHelper. On submit the entered values are written into
 * RealNameAuthHelper's static fields. They are then checked together with the ID photo path and
 * the three upload URLs that other screens store there. When every check passes, the ID number is
 * sent to the server, and the response goes to MerChantAuthResultObserver. On each start the image
 * text switches to the uploaded state once all three photo URLs are present.
 */
package core.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import core.android.control.LoginControl;
import core.android.fragment.LazyFragment;
import core.android.log.KLog;
import core.android.log.T;
import core.app.account.RealNameAuthHelper;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.ui.CardImageUploadActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerChantAuthNameFragment extends LazyFragment {
    /**
     * Copied from the loaded merchant status in initView; stays 0 when no status is loaded.
     */
    int auditStatus;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_number)
    EditText et_number;
    @Bind(R.id.tv_image)
    TextView tv_image;
    @Bind(R.id.tv_fail_notice)
    TextView tv_fail_notice;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_auth_name);
        // Binding must follow setContentView so that the views exist. It must also come before
        // initView, which writes to the bound fields.
        ButterKnife.bind(this, getContentView());
        initView();
    }

    private void initView() {
        // With no loaded status, both fields start empty and the failure notice keeps the
        // visibility set in the layout.
        if(RealNameAuthHelper.merchantStatus!=null){
            auditStatus=RealNameAuthHelper.merchantStatus.audit_status;
            et_name.setText(RealNameAuthHelper.merchantStatus.real_name);
            et_number.setText(RealNameAuthHelper.merchantStatus.identity_id);
            // 6: 审核未通过
            if(auditStatus==6){
                tv_fail_notice.setVisibility(View.VISIBLE);
                tv_fail_notice.setText("审核未通过:  "+RealNameAuthHelper.merchantStatus.content);
            }
        }
        // Editor action events from each field go to a separate action object that holds this
        // fragment.
        RxTextView.editorActionEvents(et_name).subscribe(new EditorShowKeyboardAction(this));
        RxTextView.editorActionEvents(et_number).subscribe(new EditorUploadImageAction(this));
    }

    /**点击上传照片按钮*/
    @OnClick(R.id.tv_image)
    void uploadImage() {
        startActivity(new Intent(getActivity(), CardImageUploadActivity.class));
    }

    @OnClick(R.id.btn_submit)
    void btn_submit() {
        RealNameAuthHelper.realName = et_name.getText().toString();
        RealNameAuthHelper.idNumber = et_number.getText().toString();
        // Checks run in a fixed order and stop at the first failure: name, ID number, local front
        // photo, then the front, back and hand-held upload URLs. For example, a filled name with
        // an empty ID number gives the ID prompt and returns before any photo check. Both texts
        // are already stored in RealNameAuthHelper even when a check fails.
        if (TextUtils.isEmpty(RealNameAuthHelper.realName)) {
            T.s("请先输入姓名");
            return;
        }
        if (TextUtils.isEmpty(RealNameAuthHelper.idNumber)) {
            T.s("请先输入身份证号码");
            return;
        }
        // A missing local front photo also opens the upload screen directly.
        if (TextUtils.isEmpty(RealNameAuthHelper.frontPhoto)) {
            T.s("请先上传身份照");
            uploadImage();
            return;
        }
        // A photo can be chosen but not yet uploaded, so the URLs are checked apart from the local
        // path.
        if (TextUtils.isEmpty(RealNameAuthHelper.frontUploadUrl)) {
            T.s("身份证正面面照未上传");
            return;
        }
        if (TextUtils.isEmpty(RealNameAuthHelper.backUploadUrl)) {
            T.s("身份证反面照未上传");
            return;
        }
        if (TextUtils.isEmpty(RealNameAuthHelper.holdUploadUrl)) {
            T.s("身份证手持照未上传");
            return;
        }

        checkIdentity(RealNameAuthHelper.idNumber);
    }

    void checkIdentity(String idNumber) {
        LoadingDialog.show("检查身份证是否可用");
        // The request runs on the io scheduler. Its result is delivered on the main thread to
        // MerChantAuthResultObserver, which holds this fragment.
        MainApiClient.getApi().checkIdentity(LoginControl.getToken(), LoginControl.getUserId(), idNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MerChantAuthResultObserver(this));
    }

    //===========================================================
    // Fragment生命周期
    //===========================================================
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        MobclickAgent.onPageStart("实名认证");
        KLog.d("Fragment 显示 \ncard_forntUrl=" + RealNameAuthHelper.frontUploadUrl);
        KLog.d("Fragment 显示 \ncard_backUrl=" + RealNameAuthHelper.backUploadUrl);
        KLog.d("Fragment 显示 \ncard_bodyUrl=" + RealNameAuthHelper.holdUploadUrl);
        // For example, if the front and back URLs are set but the hand-held URL is empty, the text
        // stays unchanged. Nothing here sets it back once marked.
        if (!TextUtils.isEmpty(RealNameAuthHelper.frontUploadUrl)
                && !TextUtils.isEmpty(RealNameAuthHelper.backUploadUrl)
                && !TextUtils.isEmpty(RealNameAuthHelper.holdUploadUrl)) {
            tv_image.setText("已上传");
        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("实名认证");
        KLog.d("Fragment 掩藏 " + this);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        KLog.d("Fragment所在的Activity onPause, onPauseLazy " + this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        KLog.d("Fragment View将被销毁 " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("Fragment 所在的Activity onDestroy " + this);
    }
}
