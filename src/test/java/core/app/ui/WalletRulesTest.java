/*
 * Checks the wallet rules on the backend directly, posting as the logged-in seed user through
 * WalletSteps.call with no screens involved. Each test logs in and sets up cards and balances with
 * the WalletSteps helpers. It then asserts each refusal's exact message, or the accepted reply and
 * the figures wallet/index reports afterwards. Steps within a test build on each other, e.g. a
 * refused call must leave the balance as it was.
 */
package core.app.ui;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.StubBackend;
import start.BackendTestRunner;

import static core.app.ui.WalletSteps.CCB_CREDIT;
import static core.app.ui.WalletSteps.CCB_DEBIT;
import static core.app.ui.WalletSteps.CCB_MOBILE;
import static core.app.ui.WalletSteps.ICBC_DEBIT;
import static core.app.ui.WalletSteps.ICBC_MOBILE;
import static core.app.ui.WalletSteps.SEED_MOBILE;
import static core.app.ui.WalletSteps.SEED_NAME;
import static core.app.ui.WalletSteps.SEED_PWD;
import static core.app.ui.WalletSteps.addCard;
import static core.app.ui.WalletSteps.call;
import static core.app.ui.WalletSteps.login;
import static core.app.ui.WalletSteps.ok;
import static core.app.ui.WalletSteps.recharge;
import static org.junit.Assert.assertEquals;

/** The rules the wallet screens rest on, as the stand-in applies them to the logged-in user's calls. */
@RunWith(BackendTestRunner.class)
public class WalletRulesTest {

    /**
     * A refusal is code "0" with exactly this message. The whole reply is the assertion message,
     * so a failure shows it.
     */
    static void refused(String message, JsonObject reply) {
        assertEquals(reply.toString(), "0", reply.get("code").getAsString());
        assertEquals(message, reply.get("message").getAsString());
    }

    /**
     * The data object of wallet/index, whose balance, seven_income and seven_expend are read as
     * strings.
     */
    static JsonObject index() throws Exception {
        return ok(call("wallet/index")).getAsJsonObject("data");
    }

    /**
     * The latest code the backend recorded as sent to this mobile.
     */
    static String sms(String mobile) throws Exception {
        return StubBackend.start().lastSmsCode(mobile);
    }

    /** Recharge: the order, a wrong or resent-over code, the confirm crediting money − fee once. */
    @Test
    public void rechargeOrderConfirmChain() throws Exception {
        login();
        String card = addCard(ICBC_DEBIT, ICBC_MOBILE, 1);
        // The minimum is 1, so 0.99 is refused.
        refused("充值金额不能小于1", call("defray/recharge", "card_id", card, "money", "0.99"));
        refused("银行卡不存在", call("defray/recharge", "card_id", "999", "money", "10"));

        String oid = ok(call("defray/recharge", "card_id", card, "money", "333.33"))
                .getAsJsonObject("data").get("oid").getAsString();
        // Resending replaces the code, so the first code must then be refused and the balance stay
        // at 0.00.
        String first = sms(ICBC_MOBILE);
        ok(call("defray/againsms", "oid", oid));
        String second = sms(ICBC_MOBILE);
        refused("验证码错误", call("defray/affirmpay", "oid", oid, "code", first));
        assertEquals("0.00", index().get("balance").getAsString());
        ok(call("defray/affirmpay", "oid", oid, "code", second));
        // 333.33 at 0.006 is a fee of 2.00 (1.99998 rounded half up).
        assertEquals("331.33", index().get("balance").getAsString());
        // The seven-day income counts the net amount credited, not the 333.33 ordered.
        assertEquals("331.33", index().get("seven_income").getAsString());
        // A confirmed order is gone: neither a second confirm nor a resend finds it.
        refused("订单不存在", call("defray/affirmpay", "oid", oid, "code", second));
        refused("订单不存在", call("defray/againsms", "oid", oid));

        // A card that paid is verified: it can't be deleted.
        ok(call("bankcard/setclearing", "id", addCard(CCB_DEBIT, CCB_MOBILE, 1)));
        // The settlement role moved to the new card just above, so this refusal can only come from
        // the paid card being verified.
        refused("已验证的银行卡不能删除", call("bankcard/deletes", "id", card));
    }

    /** Withdrawal: only after the trade password, only to the settlement card, never over the balance. */
    @Test
    public void withdrawalRefusalsAndBalance() throws Exception {
        login();
        String settlement = addCard(ICBC_DEBIT, ICBC_MOBILE, 1);
        String other = addCard(CCB_DEBIT, CCB_MOBILE, 1);
        // At the same fee rate, 100 credits 99.40 after a fee of 0.60.
        recharge(settlement, ICBC_MOBILE, "100");
        refused("请先验证交易密码", call("withdrawal/cash", "card_id", settlement, "money", "50"));
        refused("交易密码错误", call("user/verifypwd", "pwd", "654321"));
        // A wrong password does not unlock the withdrawal.
        refused("请先验证交易密码", call("withdrawal/cash", "card_id", settlement, "money", "50"));

        ok(call("user/verifypwd", "pwd", SEED_PWD));
        refused("请提现至结算卡", call("withdrawal/cash", "card_id", other, "money", "50"));
        // One cent over the 99.40 balance.
        refused("余额不足", call("withdrawal/cash", "card_id", settlement, "money", "99.41"));
        assertEquals("99.40", index().get("balance").getAsString());
        assertEquals("提现申请提交成功",
                ok(call("withdrawal/cash", "card_id", settlement, "money", "99.40")).get("data").getAsString());
        JsonObject after = index();
        assertEquals("0.00", after.get("balance").getAsString());
        assertEquals("99.40", after.get("seven_expend").getAsString());
        // With the balance at 0.00, a further withdrawal is refused.
        refused("余额不足", call("withdrawal/cash", "card_id", settlement, "money", "10"));
    }

    /** Cards: the certified holder, a known Luhn-valid number once, credit details; the settlement card stays. */
    @Test
    public void cardRules() throws Exception {
        login();
        refused("持卡人须与实名认证姓名一致", call("bankcard/create", "card_name", "李四", "card_number", ICBC_DEBIT,
                "card_mobile", ICBC_MOBILE, "type", "1"));
        // This number differs from ICBC_DEBIT only in its last digit, so it fails the Luhn check.
        refused("无法识别的卡号", call("bankcard/create", "card_name", SEED_NAME, "card_number",
                "6222020200112233116", "card_mobile", ICBC_MOBILE, "type", "1"));
        // A credit card (type 2) needs a safety code, and an empty one is refused.
        refused("请输入正确的安全码", call("bankcard/create", "card_name", SEED_NAME, "card_number", CCB_CREDIT,
                "card_mobile", CCB_MOBILE, "type", "2", "validity", "0930", "safety", ""));
        String credit = addCard(CCB_CREDIT, CCB_MOBILE, 2);
        String debit = addCard(ICBC_DEBIT, ICBC_MOBILE, 1);
        // Binding the same number a second time is refused.
        refused("该银行卡已绑定", call("bankcard/create", "card_name", SEED_NAME, "card_number", ICBC_DEBIT,
                "card_mobile", ICBC_MOBILE, "type", "1"));

        // The first debit card is the settlement card; a credit card can't be one.
        JsonObject settlement = ok(call("bankcard/index", "page", "1", "pageSize", "10", "type", "3"));
        // Type 3 lists the settlement card. The debit card holds that role although the credit
        // card was added first.
        assertEquals(debit, settlement.getAsJsonObject("data").getAsJsonArray("items").get(0)
                .getAsJsonObject().get("cardId").getAsString());
        refused("结算卡只能是储蓄卡", call("bankcard/setclearing", "id", credit));
        refused("结算卡不能删除", call("bankcard/deletes", "id", debit));
        ok(call("bankcard/deletes", "id", credit));
        // The delete succeeded, so a second delete finds no card.
        refused("银行卡不存在", call("bankcard/deletes", "id", credit));
    }

    /** Resetting the trade password: the identity, then the reset code, good once. */
    @Test
    public void resetPasswordNeedsTheResetCode() throws Exception {
        login();
        refused("身份信息不匹配", call("user/verifyuser", "real_name", SEED_NAME, "identity_id",
                WalletSteps.SEED_IDENTITY, "mobile", "13900000000"));
        // The reset code only counts after verifyuser, so a code read before it is refused.
        refused("验证码错误", call("user/modifypwd", "code", sms(SEED_MOBILE), "new_pwd", "654321"));
        // The identity number matches with its letter in lower case.
        ok(call("user/verifyuser", "real_name", SEED_NAME, "identity_id",
                WalletSteps.SEED_IDENTITY.toLowerCase(), "mobile", SEED_MOBILE));
        String code = sms(SEED_MOBILE);
        // Five digits are refused without spending the code, which still works on the next line.
        refused("交易密码为6位数字", call("user/modifypwd", "code", code, "new_pwd", "65432"));
        ok(call("user/modifypwd", "code", code, "new_pwd", "654321"));
        // The code was spent on the reset and can't be used again.
        refused("验证码错误", call("user/modifypwd", "code", code, "new_pwd", "111111"));
        ok(call("user/verifypwd", "pwd", "654321"));
    }
}
