/*
 * Click handler for TestMerchantActivity that forwards each click to the activity's uploadFile
 * method. The debouncing base class drops repeat taps arriving in quick succession, so a double
 * tap gives one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestMerchantUploadClickListener
        extends
        DebouncingOnClickListener {
    final TestMerchantActivity$$ViewBinder binder;
    final TestMerchantActivity activity;

    TestMerchantUploadClickListener(TestMerchantActivity$$ViewBinder testMerchantActivity$$ViewBinder, TestMerchantActivity testMerchantActivity) {
        binder = testMerchantActivity$$ViewBinder;
        activity = testMerchantActivity;
    }

    @Override
    public void doClick(View view) {
        activity.uploadFile();
    }
}
