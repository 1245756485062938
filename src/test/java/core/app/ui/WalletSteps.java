package core.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import backend.StubBackend;
import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import core.app.dialog.ImageDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.startApp;
import static start.Harness.waitFor;

/** Steps the wallet, bank card and trade password tests share. */
final class WalletSteps {

    static final String SEED_MOBILE = "13800000000";
    static final String SEED_NAME = "王服务商";
    static final String SEED_IDENTITY = "11010519491231002X";
    static final String SEED_PWD = "123456";
    /** Luhn-valid numbers with prefixes from stubs/backend/wallet.json. */
    static final String ICBC_DEBIT = "6222020200112233115";
    static final String CCB_DEBIT = "6217000000123451118";
    static final String CCB_CREDIT = "4380880012341118";
    static final String ICBC_MOBILE = "13700000001";
    static final String CCB_MOBILE = "13700000002";

    private WalletSteps() {
    }

    /** The start, the main tip tapped away, the seed user logged in by SMS code. */
    static XSFMainActivity login() throws Exception {
        // The app keeps the login in statics, which outlive an earlier test's app: start logged
        // out, as a fresh install does, so no stale token is sent.
        LoginControl.clearLogin();
        XSFMainActivity main = startApp();
        tapTip();
        PaySteps.loginSeed(main);
        return main;
    }

    /** Taps the one-time tip image that is showing, if one is. */
    static boolean tapTip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof ImageDialog && dialog.isShowing()) {
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        return false;
    }

    /** Waits until the loading dialog is gone, as a user waits for the spinner. */
    static void waitLoaded() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog == null || !dialog.isShowing() || dialog.findViewById(android.R.id.message) == null;
            }
        });
    }

    /** The logged-in user calls a WalletApi endpoint of the stand-in, as another device of theirs would. */
    static JsonObject call(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        String url = System.getProperty("backend.url") + "v6/" + path + "?access_token="
                + LoginControl.getToken() + "&uid=" + LoginControl.getUserId();
        okhttp3.Response response = new OkHttpClient().newCall(
                new Request.Builder().url(url).post(form.build()).build()).execute();
        try {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            response.close();
        }
    }

    static JsonObject ok(JsonObject reply) {
        assertEquals(reply.toString(), "1", reply.get("code").getAsString());
        return reply;
    }

    /** Adds a card in the seed user's name; returns its id. */
    static String addCard(String number, String mobile, int type) throws Exception {
        ok(call("bankcard/create", "card_name", SEED_NAME, "card_number", number, "card_mobile", mobile,
                "type", String.valueOf(type), "validity", "0930", "safety", "123"));
        for (com.google.gson.JsonElement item : ok(call("bankcard/index", "page", "1", "pageSize", "50", "type", "0"))
                .getAsJsonObject("data").getAsJsonArray("items")) {
            String shown = item.getAsJsonObject().get("bandNumber").getAsString();
            if (shown.endsWith(number.substring(number.length() - 4))) {
                return item.getAsJsonObject().get("cardId").getAsString();
            }
        }
        throw new AssertionError("card not listed: " + number);
    }

    /** Recharges from a card: the order, then the SMS code sent to the card's mobile. */
    static void recharge(String cardId, String mobile, String money) throws Exception {
        String oid = ok(call("defray/recharge", "card_id", cardId, "money", money))
                .getAsJsonObject("data").get("oid").getAsString();
        ok(call("defray/affirmpay", "oid", oid, "code", StubBackend.start().lastSmsCode(mobile)));
    }

    /** Types a password on a keypad screen (btn0..btn9). */
    static void typePwd(Activity pad, String pwd) {
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7,
                R.id.btn8, R.id.btn9};
        for (char digit : pwd.toCharArray()) {
            pad.findViewById(keys[digit - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
