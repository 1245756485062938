// Stand-in for the app's server (not available): wallet, bank cards, trade password.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import core.app.bean.BankListBean;
import core.app.bean.BankListItem;
import core.app.bean.BankTypeBean;
import core.app.bean.HttpResult;
import core.app.bean.PutinConfirmBean;
import core.app.bean.RechangeBean;
import core.app.bean.SupportCardBean;
import core.app.bean.WalletIndexBean;
import core.app.bean.WalletPutinBean;

/**
 * The endpoints of issue 4: wallet/index, system/rechargerate, defray/* (recharge by card with an
 * SMS code), withdrawal/cash, bankcard/*, band/index and the trade password (user/verifypwd,
 * user/verifyuser, user/modifypwd). Cards, bills, messages and pending orders live in State; the
 * catalogs (BIN table, banks, supported banks, rate, fee) come from wallet.json.
 *
 * Bills written here: amount is the signed change of the balance, fee what the platform kept
 * (recharge: +(money - fee), fee = money x rate; withdrawal: -money, fee = the fixed fee, so
 * money - fee reaches the card).
 */
class WalletApi {

    /** wallet.json. */
    static class Catalog {
        String rechargeRate;
        String withdrawFee;
        List<Bank> banks;
        List<Bin> bins;
        Map<String, String> aisles;
        List<Support> supported;
    }

    static class Bank {
        String code;
        String name;
        String logo;
        String phone;
    }

    /** A card number prefix: its bank, card name, type (1 debit, 2 credit) and number length. */
    static class Bin {
        String prefix;
        String bank;
        String cardName;
        int type;
        int length;
    }

    /** A bank supported by a payment channel (aisle) for a card type (0 credit, 1 debit), with its limits. */
    static class Support {
        String bank;
        int aisle;
        int cardType;
        int single;
        int day;
        int month;
    }

    static final Catalog CATALOG = new Gson().fromJson(new InputStreamReader(
            WalletApi.class.getResourceAsStream("wallet.json"), StandardCharsets.UTF_8), Catalog.class);

    /** This area's own state: none beyond the shared cards, bills and orders. */
    static class Data {
    }

    static final List<String> PATHS = Arrays.asList("wallet/index", "system/rechargerate", "defray/recharge",
            "defray/againsms", "defray/affirmpay", "withdrawal/cash", "bankcard/index", "bankcard/bankcardtype",
            "bankcard/create", "bankcard/deletes", "bankcard/setclearing", "band/index", "user/verifypwd",
            "user/verifyuser", "user/modifypwd");

    static final long DAY = 24 * 60 * 60 * 1000L;
    /** How long a verified trade password lets a payment through. */
    static final long PWD_VERIFIED_FOR = 2 * 60 * 1000L;

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        if (!PATHS.contains(path)) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("wallet/index".equals(path)) {
            return walletIndex(state, user);
        }
        if ("system/rechargerate".equals(path)) {
            RechangeBean rate = new RechangeBean();
            rate.name = "充值费率";
            rate.rate = CATALOG.rechargeRate;
            return rate;
        }
        if ("defray/recharge".equals(path)) {
            State.Card card = state.card(user, req.get("card_id"));
            BigDecimal money = State.money(req.get("money"));
            if (money.compareTo(BigDecimal.ONE) < 0) {
                throw new StubBackend.Fail("0", "充值金额不能小于1");
            }
            State.Order order = state.newOrder(user, "recharge", money, card.mobile);
            order.cardId = card.id;
            order.fee = money.multiply(new BigDecimal(CATALOG.rechargeRate)).setScale(2, RoundingMode.HALF_UP);
            WalletPutinBean bean = new WalletPutinBean();
            bean.oid = order.oid;
            bean.html = "";
            result.message = "验证码已发送至尾号" + tail(card.mobile) + "的手机";
            return bean;
        }
        if ("defray/againsms".equals(path)) {
            state.resendOrderCode(user, req.get("oid"));
            result.message = "验证码已发送";
            return null;
        }
        if ("defray/affirmpay".equals(path)) {
            State.Order order = state.takeOrder(user, "recharge", req.get("oid"), req.get("code"));
            State.Card card = state.card(user, String.valueOf(order.cardId));
            BigDecimal credited = order.money.subtract(order.fee);
            user.balance = user.balance.add(credited);
            card.isUse = 1;
            State.Bill bill = state.addBill(user, State.BILL_RECHARGE, "充值", credited,
                    cardText(card), "银行卡充值 " + State.text(order.money) + " 元");
            bill.fee = order.fee;
            bill.orderNo = order.oid;
            state.addMessage(user, "您已成功充值" + State.text(order.money) + "元，手续费" + State.text(order.fee)
                    + "元，到账" + State.text(credited) + "元");
            PutinConfirmBean bean = new PutinConfirmBean();
            bean.status = "1";
            bean.msg = "充值成功";
            result.message = "充值成功";
            return bean;
        }
        if ("withdrawal/cash".equals(path)) {
            return withdraw(state, user, req, result);
        }
        if ("bankcard/index".equals(path)) {
            return cardList(state, user, req);
        }
        if ("bankcard/bankcardtype".equals(path)) {
            Bin bin = identify(req.get("card"));
            BankTypeBean bean = new BankTypeBean();
            bean.cardtype = bin.type == 1 ? "借记卡" : "贷记卡";
            bean.cardlength = bin.length;
            bean.cardprefixnum = bin.prefix;
            bean.cardname = bin.cardName;
            bean.bankname = bank(bin.bank).name;
            bean.banknum = bin.bank;
            bean.card_code = bin.type;
            result.message = "识别成功";
            return bean;
        }
        if ("bankcard/create".equals(path)) {
            return createCard(state, user, req, result);
        }
        if ("bankcard/deletes".equals(path)) {
            State.Card card = state.card(user, req.get("id"));
            if (card.settlement == 1) {
                throw new StubBackend.Fail("0", "结算卡不能删除");
            }
            if (card.isUse == 1) {
                throw new StubBackend.Fail("0", "已验证的银行卡不能删除");
            }
            state.cards.remove(card);
            result.message = "删除成功";
            return null;
        }
        if ("bankcard/setclearing".equals(path)) {
            State.Card chosen = state.card(user, req.get("id"));
            if (chosen.type != 1) {
                throw new StubBackend.Fail("0", "结算卡只能是储蓄卡");
            }
            for (State.Card card : state.cards) {
                if (card.uid == user.id) {
                    card.settlement = card == chosen ? 1 : 0;
                }
            }
            result.message = "设置成功";
            return null;
        }
        if ("band/index".equals(path)) {
            return supportedBanks(req);
        }
        if ("user/verifypwd".equals(path)) {
            if (user.dealPwd.isEmpty()) {
                throw new StubBackend.Fail("0", "请先设置交易密码");
            }
            if (!user.dealPwd.equals(req.get("pwd"))) {
                throw new StubBackend.Fail("0", "交易密码错误");
            }
            user.pwdVerifiedUntil = System.currentTimeMillis() + PWD_VERIFIED_FOR;
            result.message = "验证成功";
            return null;
        }
        if ("user/verifyuser".equals(path)) {
            if (user.realName.isEmpty() || user.identity.isEmpty()
                    || !user.realName.equals(req.get("real_name").trim())
                    || !user.identity.equalsIgnoreCase(req.get("identity_id").trim())
                    || !user.mobile.equals(req.get("mobile").trim())) {
                throw new StubBackend.Fail("0", "身份信息不匹配");
            }
            state.issueCode(user.mobile, "resetpwd");
            result.message = "验证码已发送";
            return null;
        }
        if ("user/modifypwd".equals(path)) {
            if (!req.get("new_pwd").matches("\\d{6}")) {
                throw new StubBackend.Fail("0", "交易密码为6位数字");
            }
            if (!state.takeCode(user.mobile, "resetpwd", req.get("code"))) {
                throw new StubBackend.Fail("0", "验证码错误");
            }
            user.dealPwd = req.get("new_pwd");
            user.pwdVerifiedUntil = 0;
            result.message = "修改成功";
            return null;
        }
        return StubBackend.NOT_MINE;
    }

    /** The balance, and what came in and went out over the last 7 days. */
    static WalletIndexBean walletIndex(State state, State.User user) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expend = BigDecimal.ZERO;
        long since = System.currentTimeMillis() - 7 * DAY;
        for (State.Bill bill : state.bills) {
            if (bill.uid == user.id && bill.time >= since) {
                if (bill.amount.signum() > 0) {
                    income = income.add(bill.amount);
                } else {
                    expend = expend.subtract(bill.amount);
                }
            }
        }
        WalletIndexBean bean = new WalletIndexBean();
        bean.balance = State.text(user.balance);
        bean.seven_income = State.text(income);
        bean.seven_expend = State.text(expend);
        return bean;
    }

    /** To the caller's settlement card, from the balance; the fixed fee is kept from what reaches the card. */
    static Object withdraw(State state, State.User user, StubBackend.Req req, HttpResult<Object> result) {
        State.Card card = state.card(user, req.get("card_id"));
        if (card.settlement != 1) {
            throw new StubBackend.Fail("0", "请提现至结算卡");
        }
        BigDecimal money = State.money(req.get("money"));
        BigDecimal fee = new BigDecimal(CATALOG.withdrawFee);
        if (money.compareTo(fee) <= 0) {
            throw new StubBackend.Fail("0", "提现金额须大于手续费" + State.text(fee) + "元");
        }
        if (money.compareTo(user.balance) > 0) {
            throw new StubBackend.Fail("0", "余额不足");
        }
        state.requireVerifiedPassword(user);
        user.balance = user.balance.subtract(money);
        State.Bill bill = state.addBill(user, State.BILL_WITHDRAW, "提现", money.negate(), cardText(card),
                "提现至银行卡，到账 " + State.text(money.subtract(fee)) + " 元");
        bill.fee = fee;
        state.addMessage(user, "您已申请提现" + State.text(money) + "元至" + cardText(card) + "，手续费"
                + State.text(fee) + "元");
        result.message = "提现申请提交成功";
        return "提现申请提交成功";
    }

    /** The caller's cards: type 0 all, 1 debit (the settlement choices), 3 the settlement card; paged. */
    static BankListBean cardList(State state, State.User user, StubBackend.Req req) {
        String type = req.get("type");
        List<State.Card> mine = new ArrayList<State.Card>();
        for (State.Card card : state.cards) {
            if (card.uid == user.id && ("1".equals(type) ? card.type == 1
                    : !"3".equals(type) || card.settlement == 1)) {
                mine.add(card);
            }
        }
        int page = Math.max(1, number(req.get("page"), 1));
        int size = Math.max(1, number(req.get("pageSize"), 10));
        BankListBean bean = new BankListBean();
        bean.items = new ArrayList<BankListItem>();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            bean.items.add(item(mine.get(i)));
        }
        return bean;
    }

    static BankListItem item(State.Card card) {
        Bank bank = bankByName(card.bank);
        BankListItem item = new BankListItem();
        item.cardId = String.valueOf(card.id);
        item.bandName = card.bank + "-" + card.cardName;
        item.cardName = card.cardName;
        item.bandNumber = masked(card.number);
        item.bandLogo = bank == null ? "" : bank.logo;
        item.bankPhone = bank == null ? "" : bank.phone;
        item.isUse = card.isUse;
        item.IsTrue = card.settlement;
        return item;
    }

    /** A certified user's own card, in the certified name; credit cards with validity (MMYY) and CVV. */
    static Object createCard(State state, State.User user, StubBackend.Req req, HttpResult<Object> result) {
        if (user.status != 4) {
            throw new StubBackend.Fail("0", "请先完成实名认证");
        }
        if (user.realName.isEmpty() || !user.realName.equals(req.get("card_name").trim())) {
            throw new StubBackend.Fail("0", "持卡人须与实名认证姓名一致");
        }
        String number = req.get("card_number").replace(" ", "");
        Bin bin = identify(number);
        for (State.Card card : state.cards) {
            if (card.number.equals(number)) {
                throw new StubBackend.Fail("0", "该银行卡已绑定");
            }
        }
        String mobile = req.get("card_mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new StubBackend.Fail("0", "请输入正确的银行预留手机号");
        }
        if (!String.valueOf(bin.type).equals(req.get("type"))) {
            throw new StubBackend.Fail("0", "银行卡类型不符");
        }
        if (bin.type == 2) {
            if (!req.get("validity").matches("(0[1-9]|1[0-2])\\d{2}")) {
                throw new StubBackend.Fail("0", "请输入正确的有效期");
            }
            if (!req.get("safety").matches("\\d{3}")) {
                throw new StubBackend.Fail("0", "请输入正确的安全码");
            }
        }
        State.Card card = new State.Card();
        card.id = state.nextId++;
        card.uid = user.id;
        card.bank = bank(bin.bank).name;
        card.cardName = bin.cardName;
        card.number = number;
        card.holder = user.realName;
        card.mobile = mobile;
        card.type = bin.type;
        if (bin.type == 2) {
            card.validity = req.get("validity");
            card.safety = req.get("safety");
        }
        boolean settlement = bin.type == 1;
        for (State.Card other : state.cards) {
            if (other.uid == user.id && other.settlement == 1) {
                settlement = false;
            }
        }
        card.settlement = settlement ? 1 : 0;
        state.cards.add(card);
        state.addMessage(user, "您已成功添加银行卡：" + cardText(card));
        result.message = "添加成功";
        return null;
    }

    /** The BIN entry of a Luhn-valid number of the right length. */
    static Bin identify(String number) {
        if (number.matches("\\d{12,19}") && luhn(number)) {
            for (Bin bin : CATALOG.bins) {
                if (number.startsWith(bin.prefix) && number.length() == bin.length) {
                    return bin;
                }
            }
        }
        throw new StubBackend.Fail("0", "无法识别的卡号");
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The banks a channel (aisle) supports for a card type, paged. */
    static SupportCardBean supportedBanks(StubBackend.Req req) {
        List<Support> matches = new ArrayList<Support>();
        for (Support support : CATALOG.supported) {
            if (String.valueOf(support.cardType).equals(req.get("card_type"))
                    && String.valueOf(support.aisle).equals(req.get("aisle"))) {
                matches.add(support);
            }
        }
        int page = Math.max(1, number(req.get("page"), 1));
        int size = Math.max(1, number(req.get("pageSize"), 10));
        SupportCardBean bean = new SupportCardBean();
        bean.items = new ArrayList<SupportCardBean.CardInfo>();
        for (int i = (page - 1) * size; i < matches.size() && i < page * size; i++) {
            Support support = matches.get(i);
            Bank bank = bank(support.bank);
            SupportCardBean.CardInfo info = bean.new CardInfo();
            info.id = CATALOG.supported.indexOf(support) + 1;
            info.bankCode = bank.code;
            info.bankNm = bank.name;
            info.bankDesc = bank.name + (support.cardType == 1 ? "储蓄卡" : "信用卡");
            info.bankLogo = bank.logo;
            info.bankPhone = bank.phone;
            info.bankCardType = support.cardType;
            info.aisleId = support.aisle;
            info.aisleNm = CATALOG.aisles.get(String.valueOf(support.aisle));
            info.payId = support.aisle;
            info.singleMoney = support.single;
            info.dayMoney = support.day;
            info.mouthMoney = support.month;
            bean.items.add(info);
        }
        bean.totalCount = matches.size();
        bean.pageCount = (matches.size() + size - 1) / size;
        bean.currentPage = page;
        return bean;
    }

    static Bank bank(String code) {
        for (Bank bank : CATALOG.banks) {
            if (bank.code.equals(code)) {
                return bank;
            }
        }
        throw new IllegalStateException("wallet.json: no bank " + code);
    }

    static Bank bankByName(String name) {
        for (Bank bank : CATALOG.banks) {
            if (bank.name.equals(name)) {
                return bank;
            }
        }
        return null;
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** "6222 **** **** 3115". */
    static String masked(String number) {
        return number.substring(0, 4) + " **** **** " + tail(number);
    }

    static String tail(String number) {
        return number.length() < 4 ? number : number.substring(number.length() - 4);
    }

    /** "中国工商银行(尾号3115)". */
    static String cardText(State.Card card) {
        return card.bank + "(尾号" + tail(card.number) + ")";
    }
}
