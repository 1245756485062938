package core.app.ui;

import core.android.application.BaseAppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity that registers in the activity stack
 * (BaseAppCompatActivity).
 */
public class MyActivity extends BaseAppCompatActivity {
}
