/*
 * Logs in, builds the points screen straight from its own intent, and checks the title and the
 * rules button. It then opens the rules screen through that button and closes the rules screen and
 * the points screen in turn with their back buttons.
 */
package core.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.next;

@RunWith(BackendTestRunner.class)
public class IntegralActivityTest {

    /**
     * Reads a view's text as a string; the cast throws ClassCastException if the id is not a
     * TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The points screen (nothing in the app starts it: its intent does); "积分规则" opens the rules, back closes them. */
    @Test
    public void pointsAndRules() throws Exception {
        BillListActivity2Test.login();
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();
        assertEquals("积分", text(points, R.id.head_title));
        assertEquals("积分规则", text(points, R.id.head_btn_submit));

        click(points, R.id.head_btn_submit);
        IntegralRuleActivity rules = next(IntegralRuleActivity.class);
        assertEquals("积分规则", text(rules, R.id.head_title));
        // Each back button finishes only its own screen: rules first, then points.
        click(rules, R.id.title_bar_back_btn);
        assertTrue(rules.isFinishing());
        click(points, R.id.title_bar_back_btn);
        assertTrue(points.isFinishing());
    }
}
