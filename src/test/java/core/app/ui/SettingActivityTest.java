/*
 * Covers the settings screen reached from the drawer after login: the version and the about page,
 * cache clearing and logout. Cache clearing is checked by creating one file in each of three
 * locations and expecting all three gone. Logout checks that the login state is cleared at once
 * and that two activities were started, the main screen with CLEAR_TOP and then the login screen.
 * It then replays by hand the lifecycle Android runs for that case, and waits for the new main
 * screen's grid to show the logged-out menu.
 */
package core.app.ui;

import android.app.Instrumentation;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import core.android.utils.PathUtil;
import core.app.bean.MainMenuItem;
import core.app.constant.UserCache;
import start.BackendTestRunner;

import static core.app.ui.Html5ActivityTest.loadPage;
import static core.app.ui.Html5ActivityTest.loginAndOpenDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class SettingActivityTest {

    /**
     * Logs in, opens the drawer and taps the settings entry; the settings activity started by that
     * tap is returned.
     */
    static SettingActivity openSettings() throws Exception {
        loginAndOpenDrawer().findViewById(R.id.linear_setting).performClick();
        return next(SettingActivity.class);
    }

    @Test
    public void versionAndAbout() throws Exception {
        SettingActivity setting = openSettings();
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        click(setting, R.id.linear_aboutus);
        Html5Activity page = next(Html5Activity.class);
        // The about page loads the backend's v6/site/about, and its content must contain the
        // service text.
        assertEquals(System.getProperty("backend.url") + "v6/site/about", shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(loadPage(page).contains("为商户提供收款"));
        assertEquals("关于我们", page.head_title.getText().toString());
    }

    /** Taken photos, compressed images and recorded videos go. */
    @Test
    public void clearCache() throws Exception {
        SettingActivity setting = openSettings();
        // One file each in the external cache's EasyImage folder, the image dir and the video dir.
        // createNewFile returning true shows each did not exist before.
        File photo = new File(setting.getExternalCacheDir(), "EasyImage/photo.jpg");
        File image = new File(PathUtil.getInstance().getImageDir(), "small.jpg");
        File video = new File(PathUtil.getInstance().getVideoDir(), "RRWD.mp4");
        for (File file : new File[]{photo, image, video}) {
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        click(setting, R.id.btn_clear);
        waitForToast("清理完成!");
        // Any file left behind fails the test.
        assertFalse(photo.exists() || image.exists() || video.exists());
    }

    /** Login and cached status cleared; the main screen comes back with the logged-out menu, the login screen on top. */
    @Test
    public void logOut() throws Exception {
        SettingActivity setting = openSettings();
        // The current main screen is kept so it can be finished and destroyed in the replay below.
        XSFMainActivity main = (XSFMainActivity) YActivityM.getMainActivity();
        click(setting, R.id.btn_exit);
        // Logout clears the login flag and the cached user name during the click itself.
        assertFalse(LoginControl.hasLogin());
        assertEquals("", UserCache.getUserStatus().userName);

        // Robolectric hands out the started activities last first.
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XSFMainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // As Android does for CLEAR_TOP on a standard activity: the stopped main screen goes at
        // once, the settings are paused, a new main screen starts, then the settings go.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        main.finish();
        instrumentation.callActivityOnDestroy(main);
        setting.finish();
        instrumentation.callActivityOnPause(setting);
        // The new main screen is built from the started intent itself, so it sees the same
        // component and flags.
        XSFMainActivity fresh = Robolectric.buildActivity(XSFMainActivity.class, toMain).setup().get();
        instrumentation.callActivityOnDestroy(setting);
        // The login screen is created last, so it ends up on top of the new main screen.
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();

        final GridView grid = (GridView) fresh.findViewById(R.id.gridview);
        // The grid fills after a backend call, so this waits. Any item with a non-zero
        // button_status fails the check at once, and an empty or short grid fails the count.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < grid.getCount(); i++) {
                    if (((MainMenuItem) grid.getItemAtPosition(i)).button_status != 0) {
                        return false;
                    }
                }
                // The logged-out menu has 7 entries.
                return grid.getCount() == 7;
            }
        });
    }
}
