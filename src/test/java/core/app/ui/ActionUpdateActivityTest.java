/*
 * Starts ActionUpdateActivity twice through the PgyUpdateManager the tests use. The first start
 * has no release published; the second comes after publishing a newer one and granting storage
 * write permission. The test checks the toast, the checking dialog, the version and notes shown,
 * and the view intent the download button fires.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.pgyersdk.update.PgyUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.latestDialog;
import static start.Harness.settle;
import static start.Harness.startApp;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class ActionUpdateActivityTest {

    /**
     * Started by its intent: with no release published it tells there is nothing newer and closes;
     * with a newer one it shows it, and the download button opens its URL.
     */
    @Test
    public void checkForUpdate() throws Exception {
        XSFMainActivity main = startApp();
        ActionUpdateActivity update = Robolectric.buildActivity(ActionUpdateActivity.class,
                new Intent(main, ActionUpdateActivity.class)).setup().get();
        // With nothing published, the screen toasts the current version 1.0 and finishes itself.
        waitForToast("已是最新版1.0");
        assertTrue(update.isFinishing());
        // The checking dialog held its message, but it has been dismissed by the time the answer
        // arrives.
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "检查更新中"));
        assertFalse(latestDialog().isShowing());

        // Publishes a release newer than the installed 1.0, with its notes and download URL.
        PgyUpdateManager.publish(2, "1.1", "收款更快", "http://127.0.0.1/app-1.1.apk");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update = Robolectric.buildActivity(ActionUpdateActivity.class,
                new Intent(main, ActionUpdateActivity.class)).setup().get();
        // settle lets the update check's answer reach the screen before its views are read.
        settle();
        assertFalse(update.isFinishing());
        assertEquals("新版本:1.1", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("收款更快", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        click(update, R.id.btn_submit);
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/app-1.1.apk", download.getDataString());
    }
}
