/*
 * Starts the app's main screen and exercises the feedback entry in the navigation drawer's header.
 * shownTip and tapTip find and close the full-screen ImageDialog among the dialogs Robolectric
 * recorded as shown. findInput walks the feedback dialog's view tree for its text field. The test
 * checks the dialog's title colours, checks that the tip covers the dialog only the first time,
 * and checks that the sent text reaches the feedback library's received list.
 */
package core.app.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pgyersdk.feedback.PgyFeedback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.vsf.weishoufu.R;
import core.app.dialog.ImageDialog;
import core.app.ui.PaySteps;
import core.app.ui.XSFMainActivity;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.settle;
import static start.Harness.startApp;

@RunWith(BackendTestRunner.class)
public class FeedbackTest {

    /** The full-screen tip being shown, or null. */
    static ImageDialog shownTip() {
        // The shadow keeps every dialog that was ever shown, including dismissed ones, so
        // isShowing is needed to pick the one on screen now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ImageDialog && dialog.isShowing()) {
                return (ImageDialog) dialog;
            }
        }
        return null;
    }

    /** Taps the tip's image, which closes it. */
    static void tapTip() throws Exception {
        ((ViewGroup) shownTip().findViewById(android.R.id.content)).getChildAt(0).performClick();
        settle();
    }

    /**
     * From the drawer: a feedback dialog with a white title on blue, the tip over it the first time
     * only; what is sent arrives at the feedback service.
     */
    @Test
    public void feedbackFromDrawer() throws Exception {
        XSFMainActivity main = startApp();
        // The tip shown when the app starts is closed first, so that the later assertions see only
        // the tip that belongs to the feedback dialog.
        tapTip();
        PaySteps.loginSeed(main);
        click(main, R.id.title_bar_personal_btn);
        // The feedback entry lives in the drawer's header view, not in its menu, so it is looked
        // up through getHeaderView(0).
        View feedback = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.linear_feedback);

        feedback.performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView title = findText(dialog.getWindow().getDecorView(), "意见反馈");
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.parseColor("#45a4ff"), ((ColorDrawable) title.getBackground()).getColor());
        // On this first opening the tip is shown over the feedback dialog, and tapping its image
        // closes it.
        assertNotNull(shownTip());
        tapTip();
        assertNull(shownTip());
        ((EditText) findInput(dialog.getWindow().getDecorView())).setText("收款到账能再快一点吗");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The first received entry holds the typed text and the app's version name, here 1.0.
        JSONObject received = PgyFeedback.received().get(0);
        assertEquals("收款到账能再快一点吗", received.getString("content"));
        assertEquals("1.0", received.getString("versionName"));

        Thread.sleep(350); // past the drawer's 300 ms click throttle
        feedback.performClick();
        settle();
        // The second opening shows a new feedback dialog without the tip.
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        assertNotNull(findText(again.getWindow().getDecorView(), "意见反馈"));
        assertNull(shownTip());
    }

    /**
     * Searches depth-first in child order and returns the first EditText it finds, or null when
     * the tree has none.
     */
    static View findInput(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findInput(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
