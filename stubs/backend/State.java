// Stand-in for the app's server (not available): its in-memory state.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.app.bean.MainMenuItem;

/**
 * Users, tokens, issued codes, the SMS outbox, and what several areas share: bank cards, bills,
 * messages and pending orders confirmed by an SMS code. Each area keeps the rest of its state in
 * the Data class of its own handler; the catalogs come from seed.json.
 */
class State {

    /** seed.json, read once. */
    static class Seed {
        List<User> users;
        List<MainMenuItem> menu;
        List<Integer> certifiedOnly;
        Map<String, String> typeNames;
        Map<String, String> statusNames;
    }

    static class User {
        int id;
        String mobile;
        String name = "";
        String token = "";
        String superior = "0";
        int type = 1;
        int status = 8;
        String dealPwd = "";
        String frozenReason;
        String portrait = "";
        String realName = "";
        String identity = "";
        BigDecimal balance = BigDecimal.ZERO;
        /** Until when a verified trade password lets a payment through (user/verifypwd). */
        long pwdVerifiedUntil;
        /** When the user joined. */
        long created;
    }

    static class Card {
        int id;
        int uid;
        String bank = "";
        String cardName = "";
        String number = "";
        String holder = "";
        String mobile = "";
        /** 1 debit, 2 credit. */
        int type;
        String validity = "";
        String safety = "";
        /** 1 once a payment went through it: verified, can't be deleted. */
        int isUse;
        /** 1 for the settlement card. */
        int settlement;
    }

    /** One entry of a user's bills; amount is signed (+ in, - out). */
    static class Bill {
        int id;
        int uid;
        long time;
        /** The deal/screening type it files under. */
        int type;
        String name = "";
        String status = "";
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        String orderNo = "";
        String counterpart = "";
        String remark = "";
    }

    static class Message {
        int uid;
        long time;
        String content;
    }

    /** A payment waiting for the SMS code sent to mobile; kind tells the area what to apply. */
    static class Order {
        String oid;
        int uid;
        String kind;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        int cardId;
        String mobile = "";
        final Map<String, String> extra = new HashMap<String, String>();
        boolean done;
    }

    static final int BILL_RECHARGE = 1;
    static final int BILL_WITHDRAW = 2;
    static final int BILL_INCOME = 3;
    static final int BILL_PAY = 4;
    static final int BILL_UPGRADE = 5;
    static final int BILL_PROFIT = 7;

    /** A code sent by SMS, good once until it expires. */
    static class Code {
        String value;
        long expires;
    }

    static final long CODE_LIFETIME = 5 * 60 * 1000L;

    final Seed seed;
    final SecureRandom random = new SecureRandom();
    final List<User> users = new ArrayList<User>();
    final Map<String, Code> codes = new HashMap<String, Code>();
    final Map<String, String> outbox = new HashMap<String, String>();
    final List<Card> cards = new ArrayList<Card>();
    final List<Bill> bills = new ArrayList<Bill>();
    final List<Message> messages = new ArrayList<Message>();
    final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    WalletApi.Data wallet;
    PayApi.Data pay;
    BillApi.Data bill;
    CustomerApi.Data customer;
    MerchantApi.Data merchant;
    ShopApi.Data shop;
    VoucherApi.Data voucher;
    SiteApi.Data site;
    int nextUserId;
    int nextId;

    State() {
        seed = new Gson().fromJson(new InputStreamReader(
                State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        clear();
    }

    void clear() {
        users.clear();
        codes.clear();
        outbox.clear();
        cards.clear();
        bills.clear();
        messages.clear();
        orders.clear();
        wallet = new WalletApi.Data();
        pay = new PayApi.Data();
        bill = new BillApi.Data();
        customer = new CustomerApi.Data();
        merchant = new MerchantApi.Data();
        shop = new ShopApi.Data();
        voucher = new VoucherApi.Data();
        site = new SiteApi.Data();
        nextUserId = 1;
        nextId = 1;
        Gson gson = new Gson();
        for (User user : seed.users) {
            users.add(gson.fromJson(gson.toJson(user), User.class));
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
    }

    User userById(String id) {
        for (User user : users) {
            if (String.valueOf(user.id).equals(id)) {
                return user;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User newUser(String mobile) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.name = "用户" + mobile.substring(mobile.length() - 4);
        user.created = System.currentTimeMillis();
        users.add(user);
        return user;
    }

    /** Issues a random 6-digit code for (mobile, purpose) and puts it in the SMS outbox. */
    String issueCode(String mobile, String purpose) {
        Code code = new Code();
        code.value = String.valueOf(100000 + random.nextInt(900000));
        code.expires = System.currentTimeMillis() + CODE_LIFETIME;
        codes.put(purpose + ":" + mobile, code);
        outbox.put(mobile, code.value);
        return code.value;
    }

    /** True, and the code is used up, when it is the unexpired code issued for (mobile, purpose). */
    boolean takeCode(String mobile, String purpose, String value) {
        Code code = codes.get(purpose + ":" + mobile);
        if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(value)) {
            return false;
        }
        codes.remove(purpose + ":" + mobile);
        return true;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** The caller of an authenticated endpoint: "-1" unless the token is that user's current one, "-2" when frozen. */
    User auth(StubBackend.Req req) {
        User user = userById(req.get("uid"));
        if (user == null || user.token.isEmpty() || !user.token.equals(req.get("access_token"))) {
            throw new StubBackend.Fail("-1", "登录已失效,请重新登录");
        }
        if (user.frozenReason != null) {
            throw new StubBackend.Fail("-2", user.frozenReason);
        }
        return user;
    }

    /** A money parameter: a number with at most 2 decimals, else "0". */
    static BigDecimal money(String value) {
        try {
            return new BigDecimal(value).setScale(2, RoundingMode.UNNECESSARY);
        } catch (RuntimeException e) {
            throw new StubBackend.Fail("0", "金额格式不正确");
        }
    }

    /** Money as the app shows it: "100.00". */
    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    Bill addBill(User user, int type, String name, BigDecimal signedAmount, String counterpart, String remark) {
        Bill bill = new Bill();
        bill.id = nextId++;
        bill.uid = user.id;
        bill.time = System.currentTimeMillis();
        bill.type = type;
        bill.name = name;
        bill.status = "交易成功";
        bill.amount = signedAmount;
        bill.orderNo = String.valueOf(bill.time) + bill.id;
        bill.counterpart = counterpart;
        bill.remark = remark;
        bills.add(bill);
        return bill;
    }

    void addMessage(User user, String content) {
        Message message = new Message();
        message.uid = user.id;
        message.time = System.currentTimeMillis();
        message.content = content;
        messages.add(message);
    }

    Card card(User user, String id) {
        for (Card card : cards) {
            if (card.uid == user.id && String.valueOf(card.id).equals(id)) {
                return card;
            }
        }
        throw new StubBackend.Fail("0", "银行卡不存在");
    }

    /** A pending order; its code goes by SMS to mobile. */
    Order newOrder(User user, String kind, BigDecimal money, String mobile) {
        Order order = new Order();
        order.oid = "P" + System.currentTimeMillis() + (nextId++);
        order.uid = user.id;
        order.kind = kind;
        order.money = money;
        order.mobile = mobile;
        orders.put(order.oid, order);
        issueCode(mobile, order.oid);
        return order;
    }

    /** Sends the order's code again. */
    void resendOrderCode(User user, String oid) {
        Order order = orders.get(oid);
        if (order == null || order.uid != user.id || order.done) {
            throw new StubBackend.Fail("0", "订单不存在");
        }
        issueCode(order.mobile, order.oid);
    }

    /** The caller's open order of this kind whose code this is; it is then done. */
    Order takeOrder(User user, String kind, String oid, String code) {
        Order order = orders.get(oid);
        if (order == null || order.uid != user.id || !order.kind.equals(kind) || order.done) {
            throw new StubBackend.Fail("0", "订单不存在");
        }
        if (!takeCode(order.mobile, order.oid, code)) {
            throw new StubBackend.Fail("0", "验证码错误");
        }
        order.done = true;
        return order;
    }

    /** Payments that don't send the password again need a verified one within the last 2 minutes. */
    void requireVerifiedPassword(User user) {
        if (user.pwdVerifiedUntil < System.currentTimeMillis()) {
            throw new StubBackend.Fail("0", "请先验证交易密码");
        }
    }
}
