/*
 * Gives AppCompatActivity subclasses the same lifecycle bookkeeping as BaseActivity: added to
 * YActivityM in onCreate, removed and its AppManager subscription cleared in onDestroy.
 */
package core.android.application;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import core.android.manager.AppManager;
import core.android.manager.YActivityM;

/**
 * use for AppCompatActivity
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YActivityM.getInstance().add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Both cleanup calls run before super.onDestroy, while the activity is still fully alive.
        YActivityM.getInstance().remove(this);
        AppManager.get().clearSubscription(this);
        super.onDestroy();
    }
}
