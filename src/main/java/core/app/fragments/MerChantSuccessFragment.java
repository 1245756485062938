/*
 * Shows the activation success layout, reports the page to analytics while it is visible, and logs
 * each lazy lifecycle callback. It holds no state beyond the text view field.
 */
package core.app.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import cn.vsf.weishoufu.R;

import com.umeng.analytics.MobclickAgent;

import core.android.fragment.LazyFragment;
import core.android.log.KLog;

public class MerChantSuccessFragment extends LazyFragment {
    @Bind(R.id.text)
    TextView text;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initView runs after the layout is set and has an empty body.
        setContentView(R.layout.activity_auth_success);
        initView();
    }

    private void initView() {

    }

    //===========================================================
    // Fragment生命周期
    //===========================================================
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        KLog.d("Fragment所在的Activity onResume, onResumeLazy " + this);
    }

    @Override
    protected void onFragmentStartLazy() {
        // This page start pairs with the page end in onFragmentStopLazy, so each visible period is
        // reported once.
        super.onFragmentStartLazy();
        KLog.d("Fragment 显示 " + this);
        MobclickAgent.onPageStart("激活成功");
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        KLog.d("Fragment 掩藏 " + this);
        MobclickAgent.onPageEnd("激活成功");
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
