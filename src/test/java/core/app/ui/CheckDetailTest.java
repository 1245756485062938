/*
 * Robolectric tests of the review screen for a junior's pending certification, run by
 * BackendTestRunner. Each test seeds juniors through CustomerManagerTest.seedWithJuniors, which
 * ends with the seed user logged in as reviewer. It then opens the screen through review with a
 * junior's mobile and clicks agree or disagree. Finally it checks the toast, whether the screen
 * finishes, and the status CustomerTestData reads back.
 */
package core.app.ui;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.CustomerTestData;
import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.settle;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class CheckDetailTest {

    /** The review screen, started by its intent with the customer's mobile. */
    static CheckDetailActivity review(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class);
        // The screen takes the mobile from the "key" extra; setup() drives it through create,
        // start and resume, so the returned activity already has its views.
        intent.putExtra("key", mobile);
        return Robolectric.buildActivity(CheckDetailActivity.class, intent).setup().get();
    }

    /** Details of the pending customer shown; approving certifies, refusing fails the certification. */
    @Test
    public void reviewPendingCustomers() throws Exception {
        CustomerManagerTest.seedWithJuniors("13900000901", "13900000902");
        // Both juniors start at status 3 for this test; agreeing later moves the first to 4 and
        // refusing moves the second to 6.
        CustomerTestData.setStatus("13900000901", 3);
        CustomerTestData.setStatus("13900000902", 3);

        final CheckDetailActivity first = review("13900000901");
        // The name label fills in only after the detail request returns, so it is polled rather
        // than asserted at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) first.findViewById(R.id.activity_search_detail_tv_name)).getText().toString()
                        .equals("姓 名：用户0901");
            }
        });
        assertEquals("手机号：13900000901",
                ((TextView) first.findViewById(R.id.activity_search_detail_tv_phone)).getText().toString());
        // Only the format of the join time is checked, a four-digit year, two-digit month and day,
        // then hh:mm:ss, since the value comes from the backend.
        assertTrue(((TextView) first.findViewById(R.id.activity_search_detail_tv_date)).getText().toString()
                .matches("加入时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(first, R.id.activity_check_detail_btn_agree);
        waitForToast("提交成功！");
        assertTrue(first.isFinishing());
        assertEquals(4, CustomerTestData.status("13900000901"));

        CheckDetailActivity second = review("13900000902");
        // settle lets the second screen finish loading, and ShadowToast.reset clears the first
        // review's success toast so it can't satisfy the wait after refusing.
        settle();
        ShadowToast.reset();
        click(second, R.id.activity_check_detail_btn_disagree);
        waitForToast("提交成功！");
        assertEquals(6, CustomerTestData.status("13900000902"));
    }

    /** Only the caller's own juniors, and only while their certification waits, can be reviewed. */
    @Test
    public void reviewsOnlyPendingJuniors() throws Exception {
        CustomerManagerTest.seedWithJuniors("13900000903");
        CheckDetailActivity notPending = review("13900000903");
        settle();
        // With nothing pending the name label holds only its prefix, yet agree can still be
        // clicked and the refusal comes back as a toast.
        assertEquals("姓 名：", ((TextView) notPending.findViewById(R.id.activity_search_detail_tv_name)).getText().toString());
        click(notPending, R.id.activity_check_detail_btn_agree);
        waitForToast("该用户没有待审核的信息");
        assertFalse(notPending.isFinishing());
        assertEquals(8, CustomerTestData.status("13900000903"));

        // Reviewing the logged-in seed user is refused, since a user is not their own junior.
        CheckDetailActivity self = review(CustomerManagerTest.SEED_MOBILE);
        settle();
        click(self, R.id.activity_check_detail_btn_agree);
        waitForToast("该用户不是您的下级");
    }
}
