/*
 * Pays another user's collection order end to end. collectElsewhere creates the order by calling
 * the backend's HTTP API as the payee, and the app, logged in as the seed user, then opens it by
 * id. The seed's balance is set below the amount, so the balance method fails first and the card
 * method, confirmed with the SMS code the stub recorded, completes the payment. Reopening the same
 * id then shows the order as paid. call is the shared step for each raw request and fails the test
 * on any reply whose code is not 1.
 */
package core.app.ui;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.PayHelper;
import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.app.bean.PayPassListItem;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import start.BackendTestRunner;

import static core.app.ui.CollectionMoneyTest.nextWhenStarted;
import static core.app.ui.CollectionMoneyTest.text;
import static core.app.ui.PaySteps.SEED_MOBILE;
import static core.app.ui.PayUserTest.enterSentCode;
import static core.app.ui.PayUserTest.pickCard;
import static core.app.ui.PayUserTest.shows;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.typePwd;
import static org.junit.Assert.assertEquals;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class OrderPayTest {

    static final String PAYEE = "13900000011";

    /** Another user's collection order: its info, the balance refused as too small, paid by card, then closed. */
    @Test
    public void payCollectionOrder() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        // The seed user is the third argument, the place where PayUserTest puts its SUPERIOR.
        // After the payment the seed's 50 becomes 50.09, much as SUPERIOR gains a share there.
        PayHelper.addUser(PAYEE, "李收款", SEED_MOBILE);
        // 50 is below the 88 ordered, which makes the first attempt, by balance, fail with 余额不足.
        PayHelper.setBalance(SEED_MOBILE, "50");
        String card = PayHelper.addCard(SEED_MOBILE, "13800000001");
        String oid = collectElsewhere(PAYEE, "88", "房租");

        QrcodeOrderPayActivity.launchWithOrderId(oid);
        final QrcodeOrderPayActivity order = next(QrcodeOrderPayActivity.class);
        waitFor(shows(order, R.id.tv_money, "￥88.00"));
        assertEquals("房租", text(order, R.id.tv_reason));
        assertEquals("收款方  李收款  " + PAYEE, text(order, R.id.tv_infor));
        final ListView methods = (ListView) order.findViewById(R.id.listview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return methods.getCount() == 2;
            }
        });
        assertEquals("余额支付", ((PayPassListItem) methods.getItemAtPosition(0)).name);

        // Row 0 is the balance method, checked by name above. Row 1 is taken for the card.
        methods.performItemClick(null, 0, 0);
        typePwd(next(InputTradePwdActivity.class), SEED_PWD);
        waitForToast("支付失败:余额不足");

        methods.performItemClick(null, 1, 1);
        pickCard(card);
        enterSentCode("13800000001");
        KtTransferResultActivity result = nextWhenStarted(KtTransferResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_status));
        assertEquals("向李收款(" + PAYEE + ")付款", text(result, R.id.tv_bank));
        assertEquals("￥88.00", text(result, R.id.tv_money));
        // 88 paid by card leaves the payee 87.52, so 0.48 does not reach the payee. The seed gains
        // 0.09 on its 50, and none of its balance is spent because the card paid.
        assertEquals("87.52", PayHelper.balance(PAYEE));
        assertEquals("50.09", PayHelper.balance(SEED_MOBILE));

        // Launching the same id again must be refused with 订单已支付 now that the order has been paid.
        QrcodeOrderPayActivity.launchWithOrderId(oid);
        next(QrcodeOrderPayActivity.class);
        waitForToast("订单已支付");
    }

    /** The payee, on their own phone, logs in and asks for money: the collection order's id. */
    static String collectElsewhere(String mobile, String money, String reason) throws Exception {
        // The property's value must end with a slash, because v6/ is appended directly.
        String base = System.getProperty("backend.url") + "v6/";
        OkHttpClient http = new OkHttpClient();
        // Only asks for a login code. Its reply data is not used, but call still fails the test
        // unless code is 1.
        call(http, new Request.Builder().url(base + "login/sendcode?type=1&code_type=1&mobile=" + mobile).build());
        JsonObject login = call(http, new Request.Builder().url(base + "login/login").post(new FormBody.Builder()
                .add("mobile", mobile).add("type", "1").add("device_type", "2")
                .add("code", StubBackend.start().lastSmsCode(mobile)).build()).build());
        // The token and id from the login reply go into the query string of the later request.
        String auth = "?access_token=" + login.get("access_token").getAsString() + "&uid=" + login.get("id").getAsString();
        JsonObject collection = call(http, new Request.Builder().url(base + "receiving/incomeurl" + auth)
                .post(new FormBody.Builder().add("money", money).add("reason", reason).build()).build());
        return collection.get("oid").getAsString();
    }

    private static JsonObject call(OkHttpClient http, Request request) throws Exception {
        Response response = http.newCall(request).execute();
        // The body is read in full before close, which releases the response.
        JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
        response.close();
        assertEquals(reply.toString(), "1", reply.get("code").getAsString());
        // Returns null when the reply has no data member.
        return reply.has("data") ? reply.get("data").getAsJsonObject() : null;
    }
}
