package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.app.ui.GuideActivity;
import core.app.ui.LoginActivity;
import core.app.ui.XSFMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does, under Robolectric, against the backend stand-in. */
public final class Harness {

    private Harness() {
    }

    /** The launcher (the guide), its start button on the last page, then the main screen. */
    public static XSFMainActivity startApp() throws Exception {
        StubBackend.start().reset();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
        guide.findViewById(R.id.activity_guide_btn_start).performClick();
        XSFMainActivity main = next(XSFMainActivity.class);
        settle();
        return main;
    }

    /** Creates and shows the activity the app started last, which must be of this class. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; the stand-in answers on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Lets pending requests and their answers run (a short wait with the main looper idled). */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view whose text is this, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the login screen from the main screen's personal button and asks for a code. */
    public static LoginActivity requestCode(XSFMainActivity main, String mobile) throws Exception {
        main.findViewById(R.id.title_bar_personal_btn).performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_tele, mobile);
        click(login, R.id.tv_code);
        waitForToast("验证码已发送");
        return login;
    }

    /** Enters the code the stand-in sent by SMS, ticks the agreement and logs in. */
    public static void submitCode(LoginActivity login, String mobile) throws Exception {
        type(login, R.id.et_code, StubBackend.start().lastSmsCode(mobile));
        ((CompoundButton) login.findViewById(R.id.rbtn_agree)).setChecked(true);
        click(login, R.id.btn_submit);
    }

    /** A new user logs in and binds the seed user as referrer; the app then asks for a trade password. */
    public static void loginNewUser(XSFMainActivity main, String mobile) throws Exception {
        submitCode(requestCode(main, mobile), mobile);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != null && latestDialog().findViewById(R.id.tv_tele) != null;
            }
        });
        final Dialog referrer = latestDialog();
        ((TextView) referrer.findViewById(R.id.tv_tele)).setText("13800000000");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王服务商".equals(((TextView) referrer.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        referrer.findViewById(R.id.btn_positive).performClick();
        waitForToast("第一次使用,请先设置交易密码");
    }
}
