/*
 * Robolectric tests of the collection flow: an amount with its fee, a reason picked on a list
 * screen, the QR code screen, saving the code, and an SMS to the payer. Both tests log the seed
 * user in. They open the amount screen with openCollection, which waits until the fee rate has
 * loaded, and pick a reason with chooseReason. Screens the app opens after a request returns are
 * fetched with nextWhenStarted. The SMS text is read back from StubBackend and compared with the
 * URL in the QR code.
 */
package core.app.ui;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.StubBackend;
import cn.vsf.weishoufu.R;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.findText;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class CollectionMoneyTest {

    /** Amount, fee at the stand-in's rate, a reason, the collection QR, saved, and an SMS to the payer. */
    @Test
    public void collectByQrCodeAndSms() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        final CollectionMoneyActivity collect = openCollection(main);

        click(collect, R.id.btn_submit);
        waitForToast("请输入收款金额");
        // From 100 typed, the screen shows a fee of 0.55 and 99.45 received (100 × 0.55% = 0.55;
        // 100 − 0.55 = 99.45), so the loaded rate works out to 0.55%.
        type(collect, R.id.et_total, "100");
        assertEquals("0.55", text(collect, R.id.et_service_fee));
        assertEquals("99.45", text(collect, R.id.et_fact_fee));
        click(collect, R.id.btn_submit);
        waitForToast("请选择收款项目");

        chooseReason(collect, "房租");
        assertEquals("房租", text(collect, R.id.tv_reason));
        click(collect, R.id.btn_submit);
        // The QR screen starts only after the order request returns, so it is awaited rather than
        // taken at once.
        CollectionQrcodeActivity qrcode = nextWhenStarted(CollectionQrcodeActivity.class);
        PaySteps.waitForQr(qrcode.qrcodeIv);
        String url = PaySteps.qrText(qrcode.qrcodeIv);
        // The QR holds the backend.url property followed by v6/payment/topay?oid=; the same string
        // is later expected as the SMS text.
        assertTrue(url, url.startsWith(System.getProperty("backend.url") + "v6/payment/topay?oid="));

        click(qrcode, R.id.btn_save);
        // Saving first asks for storage permission, and the success toast only follows once it is
        // granted.
        PaySteps.grantAsked(qrcode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitForToast("二维码保存成功!");

        click(qrcode, R.id.btn_submit);
        CollectionSMSActivity sms = next(CollectionSMSActivity.class);
        click(sms, R.id.btn_submit);
        assertNotNull(findText(sms.getWindow().getDecorView(), "请输入手机号码"));
        type(sms, R.id.et_tele, "13900000009");
        click(sms, R.id.btn_submit);
        waitForToast("通知成功!");
        assertTrue(sms.isFinishing());
        // The SMS recorded for the payer equals the QR URL exactly, so the payer gets the same pay
        // link.
        assertEquals(url, StubBackend.start().lastSmsCode("13900000009"));
    }

    /** The payer's number comes from the contacts; a reason saved last time is offered again. */
    @Test
    public void notifyContactPickedFromContacts() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        CollectionMoneyActivity collect = openCollection(main);
        chooseReason(collect, "餐饮");
        // Finishing this screen and opening a fresh one shows the chosen reason is kept between
        // openings.
        collect.finish();

        collect = openCollection(main);
        assertEquals("餐饮", text(collect, R.id.tv_reason));
        // 0.5 is under the minimum of 1, so a toast shows while typing and the received amount
        // stays 0.00; submitting checks again with its own message.
        type(collect, R.id.et_total, "0.5");
        waitForToast("金额不能小于1");
        assertEquals("0.00", text(collect, R.id.et_fact_fee));
        click(collect, R.id.btn_submit);
        waitForToast("收款金额不能小于 1");
        type(collect, R.id.et_total, "12.34");
        click(collect, R.id.btn_submit);
        CollectionQrcodeActivity qrcode = nextWhenStarted(CollectionQrcodeActivity.class);

        click(qrcode, R.id.btn_submit);
        CollectionSMSActivity sms = next(CollectionSMSActivity.class);
        click(sms, R.id.btn_account);
        ActionContactActivity picker = next(ActionContactActivity.class);
        // The contact picked must carry 13900000010, which the SMS screen is expected to put into
        // its phone field once the picker finishes.
        PaySteps.pickContact(picker);
        assertTrue(picker.isFinishing());
        assertEquals("13900000010", text(sms, R.id.et_tele));
        click(sms, R.id.btn_submit);
        waitForToast("通知成功!");
        assertTrue(StubBackend.start().lastSmsCode("13900000010").contains("oid="));
    }

    static CollectionMoneyActivity openCollection(XSFMainActivity main) throws Exception {
        click(main, R.id.btn_cloud);
        final CollectionMoneyActivity collect = next(CollectionMoneyActivity.class);
        // feeRate stays null until the rate request returns, and the tests' fee assertions depend
        // on it being loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collect.feeRate != null;
            }
        });
        return collect;
    }

    /** The reason list screen, loaded from the stand-in; a tap returns the reason to the amount screen. */
    static void chooseReason(CollectionMoneyActivity collect, String reason) throws Exception {
        click(collect, R.id.collection_select_goods_rl);
        CollectionSelectGoodsActivity select = next(CollectionSelectGoodsActivity.class);
        final ListView list = (ListView) select.findViewById(R.id.listview_normal);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for all five rows keeps the search below from running over a list that
                // is still empty or partly filled.
                return list.getAdapter() != null && list.getAdapter().getCount() == 5;
            }
        });
        int position = -1;
        // The loop keeps the last row whose text contains the reason; if none matches, position
        // stays -1.
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).contains(reason)) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        assertTrue(select.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the select
        // screen's result code and intent are delivered to the amount screen by hand, which then
        // shows the reason.
        shadowOf(collect).receiveResult(select.getIntent(), shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
    }

    /** The activity the app starts once a request has come back. */
    static <T extends Activity> T nextWhenStarted(final Class<T> cls) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity looks without removing, so next can still take the same
                // intent once it targets cls.
                android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                        .peekNextStartedActivity();
                return intent != null && cls.getName().equals(intent.getComponent().getClassName());
            }
        });
        return next(cls);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
