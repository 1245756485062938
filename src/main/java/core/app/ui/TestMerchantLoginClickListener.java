/*
 * Click handler for TestMerchantActivity that forwards each click to the activity's loginclick
 * method. Its debouncing base class suppresses rapid repeat taps, so a quick double tap gives one
 * call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestMerchantLoginClickListener
        extends
        DebouncingOnClickListener {
    final TestMerchantActivity$$ViewBinder binder;
    final TestMerchantActivity activity;

    TestMerchantLoginClickListener(TestMerchantActivity$$ViewBinder testMerchantActivity$$ViewBinder, TestMerchantActivity testMerchantActivity) {
        binder = testMerchantActivity$$ViewBinder;
        activity = testMerchantActivity;
    }

    @Override
    public void doClick(View view) {
        activity.loginclick();
    }
}
