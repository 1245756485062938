package core.app.ui;

/**
 * Base of the screens laid out for AutoLayout; scaling is left to the layouts here, so it
 * behaves as MyActivity.
 */
public class MyAutoLayoutActivity extends MyActivity {
}
