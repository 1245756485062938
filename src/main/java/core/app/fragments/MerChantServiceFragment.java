/*
 * Confirms activation. It shows the name and ID number kept in RealNameAuthHelper from the name
 * step. On submit it stores the text of et_tele as RealNameAuthHelper.referralCode and starts the
 * real-name submission in RealNameAuthHelper.
 */
package core.app.fragments;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import core.android.fragment.LazyFragment;
import core.app.account.RealNameAuthHelper;

public class MerChantServiceFragment extends LazyFragment {
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_number)
    EditText et_number;
    @Bind(R.id.et_tele)
    EditText et_tele;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_merchant2_service);
        ButterKnife.bind(this, getContentView());
        initView();
    }

    private void initView() {
        // String.valueOf accepts null values from RealNameAuthHelper without throwing.
        et_name.setText(String.valueOf(RealNameAuthHelper.realName));
        et_number.setText(String.valueOf(RealNameAuthHelper.idNumber));

        // Editor action events on et_tele go to SubmitServiceEditorAction, which holds this
        // fragment.
        RxTextView.editorActionEvents(et_tele).subscribe(new SubmitServiceEditorAction(this));
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // The value is stored even when empty, since no check runs before submission.
        RealNameAuthHelper.referralCode = et_tele.getText().toString();
        RealNameAuthHelper.submitRealName();
    }
    //===========================================================
    // Fragment生命周期
    //===========================================================
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        MobclickAgent.onPageStart("确认激活");
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("确认激活");
    }
}
