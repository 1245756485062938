/*
 * Shows the phone number of the customer passed in the activity intent and offers two actions on
 * it. Tapping the number hands it to CopyMobileClickListener. Tapping the tele view opens a titled
 * message dialog with the number. When the intent carries no customer, a notice goes to T.s at
 * creation and again on each tap of the tele view.
 */
package core.app.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.umeng.analytics.MobclickAgent;

import core.android.fragment.LazyFragment;
import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CustomerManagerListItem;
import core.app.constant.IntentKeys;
import core.app.dialog.ServiceDialogFragment;

public class PersonDetailInfoFragment extends LazyFragment {
    @Bind(R.id.mobile)
    TextView mobile;
    CustomerManagerListItem customer = null;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_person_detailinfo2);
        ButterKnife.bind(this, getContentView());
        initData();
    }

    private void initData() {
        // The cast yields null when the extra is missing, and both branches below handle that
        // case.
        customer = (CustomerManagerListItem) getActivity().getIntent().getSerializableExtra(IntentKeys.clientItemExtra);
        if (customer == null) {
            T.s("未获取到客户信息");
        } else {
            mobile.setText(String.format("电话:" + customer.mobile));
            // The copy listener is attached only when a customer exists, so otherwise the number
            // view has no listener.
            mobile.setOnClickListener(new CopyMobileClickListener(this));
        }
    }

    @OnClick(R.id.tele)
    void mobie() {
        // customer is checked again because the binder attaches the tele click listener whether or
        // not initData found a customer.
        if (customer == null) {
            T.s("未获取到客户信息");
            return;
        }
        ServiceDialogFragment.showTitledMessage(customer.mobile, "拨打电话");
    }
    //===========================================================
    // Fragment生命周期
    //===========================================================
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        KLog.d("Fragment所在的Activity onResume, onResumeLazy ");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        MobclickAgent.onPageStart("首页导航");
        KLog.d("Fragment 显示 ");
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        MobclickAgent.onPageEnd("首页导航");
        KLog.d("Fragment 掩藏 ");
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
