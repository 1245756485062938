/*
 * Walks the search screen from the main page. The button label follows the field: 搜索 while it has
 * text, 取消 when it is empty, and 取消 closes the screen. Picking a contact through the account field
 * closes the search and opens the pay screen. That screen has the number filled in and locked, and
 * shows the payee's name once it loads.
 */
package core.app.ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static core.app.ui.CollectionMoneyTest.text;
import static core.app.ui.PayUserTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitFor;

@RunWith(BackendTestRunner.class)
public class SearchTest {

    /** The button reads 搜索 while there is text and 取消 closes the screen; the payee picked from the contacts opens the pay screen. */
    @Test
    public void searchPayeeFromContacts() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        // Adds 张三 as a payee tied to the seed account, so the picked contact resolves to a known
        // name.
        backend.PayHelper.addUser("13900000010", "张三", PaySteps.SEED_MOBILE);
        click(main, R.id.btn_search);
        SearchActivity search = next(SearchActivity.class);
        assertEquals("取消", text(search, R.id.btn_cancel));
        type(search, R.id.et_search, "139");
        assertEquals("搜索", text(search, R.id.btn_cancel));
        type(search, R.id.et_search, "");
        assertEquals("取消", text(search, R.id.btn_cancel));
        // The field is empty again, so the button reads 取消 and this click finishes the screen.
        click(search, R.id.btn_cancel);
        assertTrue(search.isFinishing());

        click(main, R.id.btn_search);
        search = next(SearchActivity.class);
        click(search, R.id.tv_account);
        PaySteps.pickContact(next(ActionContactActivity.class));
        assertTrue(search.isFinishing());
        QrcodeUserPayActivity pay = next(QrcodeUserPayActivity.class);
        assertEquals("搜索结果", text(pay, R.id.head_title));
        assertEquals("13900000010", text(pay, R.id.et_tele));
        // The picked number is shown but can't be edited.
        assertFalse(pay.findViewById(R.id.et_tele).isEnabled());
        // The name comes from the backend, so this waits for it.
        waitFor(shows(pay, R.id.tv_name, "张三"));
    }
}
