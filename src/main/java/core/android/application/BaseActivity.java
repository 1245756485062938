/*
 * Registers each activity with YActivityM when it is created, removes it on destroy and clears its
 * AppManager subscription before the superclass teardown.
 */
package core.android.application;

import android.app.Activity;
import android.os.Bundle;

import core.android.manager.AppManager;
import core.android.manager.YActivityM;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration runs before super.onCreate, so the activity is already recorded while the
        // superclass sets it up.
        YActivityM.getInstance().add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        YActivityM.getInstance().remove(this);
        AppManager.get().clearSubscription(this);
        super.onDestroy();
    }
}
