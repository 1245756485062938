package core.app.ui;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import start.BackendTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Harness.findText;
import static start.Harness.latestDialog;
import static start.Harness.startApp;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class ActionUpdateActivityTest {

    /** Started by its intent: it checks, tells there is nothing newer and closes. */
    @Test
    public void nothingNewer() throws Exception {
        XSFMainActivity main = startApp();
        ActionUpdateActivity update = Robolectric.buildActivity(ActionUpdateActivity.class,
                new Intent(main, ActionUpdateActivity.class)).setup().get();
        waitForToast("已是最新版1.0");
        assertTrue(update.isFinishing());
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "检查更新中"));
        assertFalse(latestDialog().isShowing());
    }
}
