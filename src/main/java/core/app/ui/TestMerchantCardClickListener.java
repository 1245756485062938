/*
 * Click handler for TestMerchantActivity that forwards each click to the activity's card method.
 * The ButterKnife debouncing base class drops repeat taps that come in quick succession, so one
 * burst gives one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestMerchantCardClickListener
        extends
        DebouncingOnClickListener {
    final TestMerchantActivity$$ViewBinder binder;
    final TestMerchantActivity activity;

    TestMerchantCardClickListener(TestMerchantActivity$$ViewBinder testMerchantActivity$$ViewBinder, TestMerchantActivity testMerchantActivity) {
        binder = testMerchantActivity$$ViewBinder;
        activity = testMerchantActivity;
    }

    @Override
    public void doClick(View view) {
        activity.card();
    }
}
