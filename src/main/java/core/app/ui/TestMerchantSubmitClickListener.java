/*
 * Click handler for TestMerchantActivity that forwards each click to the activity's submit method.
 * Its ButterKnife debouncing base class ignores quick repeat taps, so a burst of taps gives one
 * call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestMerchantSubmitClickListener
        extends
        DebouncingOnClickListener {
    final TestMerchantActivity$$ViewBinder binder;
    final TestMerchantActivity activity;

    TestMerchantSubmitClickListener(TestMerchantActivity$$ViewBinder testMerchantActivity$$ViewBinder, TestMerchantActivity testMerchantActivity) {
        binder = testMerchantActivity$$ViewBinder;
        activity = testMerchantActivity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
