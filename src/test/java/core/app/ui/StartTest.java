/*
 * One Robolectric test of first launch, run without a backend. The launcher intent must resolve to
 * the guide, whose start button shows only on the last of its four pages and leads to the main
 * screen. With nobody logged in, the main screen's drawer button then asks for a login.
 */
package core.app.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.vsf.weishoufu.R;
import core.app.CoreApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher → guide → start button on the last page → main screen; logged out, the drawer button asks for a login. */
    @Test
    public void guideLeadsToMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The application object is built from the manifest, so this checks which application
        // class it names.
        assertTrue(app instanceof CoreApp);
        // The package's launch intent must point at the guide.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());

        // The guide is built from that same launch intent, as the launcher would start it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        View start = guide.findViewById(R.id.activity_guide_btn_start);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Page index 2, the third of four, still hides the start button.
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        // Only index 3, the last page, shows it.
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // The start button launches the main screen and finishes the guide.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(XSFMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The main screen is built from the intent the guide started.
        XSFMainActivity main = Robolectric.buildActivity(XSFMainActivity.class, next).setup().get();
        main.findViewById(R.id.title_bar_personal_btn).performClick();
        // Logged out, the drawer button shows a please-log-in toast and starts the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
