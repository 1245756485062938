/*
 * Builds WalletIncomeActivity straight from its explicit intent once the app has started, and
 * checks that its window shows the text 收入明细.
 */
package core.app.ui;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import start.BackendTestRunner;

import static org.junit.Assert.assertNotNull;
import static start.Harness.findText;
import static start.Harness.startApp;

@RunWith(BackendTestRunner.class)
public class WalletIncomeActivityTest {

    @Test
    public void opensByItsIntent() throws Exception {
        XSFMainActivity main = startApp();
        // setup takes the activity through create, start and resume before its window is searched.
        WalletIncomeActivity income = Robolectric.buildActivity(WalletIncomeActivity.class,
                new Intent(main, WalletIncomeActivity.class)).setup().get();
        assertNotNull(findText(income.getWindow().getDecorView(), "收入明细"));
    }
}
