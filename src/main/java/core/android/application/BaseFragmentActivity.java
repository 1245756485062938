/*
 * Applies the BaseActivity lifecycle bookkeeping to FragmentActivity subclasses, adding the
 * activity to YActivityM on create and undoing it on destroy.
 */
package core.android.application;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import core.android.manager.AppManager;
import core.android.manager.YActivityM;

public class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YActivityM.getInstance().add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        YActivityM.getInstance().remove(this);
        // Clearing the subscription here means nothing tied to this activity stays registered with
        // AppManager after it is destroyed.
        AppManager.get().clearSubscription(this);
        super.onDestroy();
    }
}
