// Stand-in for the app's server (not available): collecting money and paying.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.app.bean.CollectionRateBean;
import core.app.bean.CollectionSelectGoodsBean;
import core.app.bean.CollectionUrlBean;
import core.app.bean.HttpResult;
import core.app.bean.OrderPayInfoBean;
import core.app.bean.PayPassListItem;
import core.app.bean.PutinConfirmBean;
import core.app.bean.WalletPutinBean;

/**
 * The endpoints of issue 5: the collection rate and reasons, collection orders (QR url, SMS
 * notice, order info), paying a user from the balance or by bank card, the pay methods and the
 * supported-bank catalog. The catalogs come from pay.json.
 */
class PayApi {

    /** pay.json, read once. */
    static class Catalog {
        CollectionRateBean rate;
        List<String> reasons;
        List<PayPassListItem> passes;
        /** The part of a payment's fee that goes to the payee's superior as profit. */
        String profitShare;
    }

    /** An open collection order: the caller (payee) asks for money with a QR url. */
    static class Collection {
        String oid;
        int payee;
        BigDecimal money;
        String reason;
        String url;
        boolean paid;
    }

    /** This area's own state. */
    static class Data {
        final Map<String, Collection> collections = new LinkedHashMap<String, Collection>();
    }

    static final Catalog CATALOG = new Gson().fromJson(new InputStreamReader(
            PayApi.class.getResourceAsStream("pay.json"), StandardCharsets.UTF_8), Catalog.class);

    static final String BALANCE = "4";
    static final String CARD = "5";

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        if (!path.startsWith("receiving/") && !path.equals("system/getrate") && !path.equals("system/getreason")
                && !path.equals("system/passlist")) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("system/getrate".equals(path)) {
            return CATALOG.rate;
        }
        if ("system/getreason".equals(path)) {
            CollectionSelectGoodsBean bean = new CollectionSelectGoodsBean();
            bean.reason = new ArrayList<String>(CATALOG.reasons);
            return bean;
        }
        if ("system/passlist".equals(path)) {
            return CATALOG.passes;
        }
        if ("receiving/incomeurl".equals(path)) {
            BigDecimal money = State.money(req.get("money"));
            if (money.compareTo(BigDecimal.ONE) < 0) {
                throw new StubBackend.Fail("0", "收款金额不能小于1");
            }
            if (req.get("reason").isEmpty()) {
                throw new StubBackend.Fail("0", "请选择收款项目");
            }
            Collection order = new Collection();
            order.oid = "C" + System.currentTimeMillis() + (state.nextId++);
            order.payee = user.id;
            order.money = money;
            order.reason = req.get("reason");
            order.url = System.getProperty("backend.url") + "v6/payment/topay?oid=" + order.oid;
            state.pay.collections.put(order.oid, order);
            CollectionUrlBean bean = new CollectionUrlBean();
            bean.url = order.url;
            bean.oid = order.oid;
            return bean;
        }
        if ("receiving/smsnotify".equals(path)) {
            Collection order = state.pay.collections.get(req.get("oid"));
            if (order == null || order.payee != user.id || order.paid) {
                throw new StubBackend.Fail("0", "订单不存在");
            }
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubBackend.Fail("0", "手机号码格式不正确");
            }
            state.outbox.put(mobile, order.url);
            State.User payer = state.userByMobile(mobile);
            if (payer != null) {
                state.addMessage(payer, user.name + "向您收款" + State.text(order.money) + "元(" + order.reason + ")");
            }
            result.message = "发送成功";
            return null;
        }
        if ("receiving/gatheringinfo".equals(path)) {
            Collection order = state.pay.collections.get(req.get("oid"));
            if (order == null) {
                throw new StubBackend.Fail("0", "订单不存在");
            }
            if (order.paid) {
                throw new StubBackend.Fail("0", "订单已支付");
            }
            State.User payee = state.userById(String.valueOf(order.payee));
            OrderPayInfoBean bean = new OrderPayInfoBean();
            bean.to_uid = payee.id;
            bean.to_mobile = payee.mobile;
            bean.to_name = payee.name;
            bean.money = State.text(order.money);
            bean.reason = order.reason;
            bean.remark = "";
            return bean;
        }
        if ("receiving/balancepay".equals(path)) {
            state.requireVerifiedPassword(user);
            State.User payee = payee(state, user, req);
            BigDecimal money = amount(req);
            if (money.compareTo(user.balance) > 0) {
                throw new StubBackend.Fail("0", "余额不足");
            }
            user.balance = user.balance.subtract(money);
            pay(state, user, payee, money, req.get("reason"), req.get("remark"), BALANCE);
            result.message = "支付成功";
            return null;
        }
        if ("receiving/bybankpay".equals(path)) {
            State.Card card = state.card(user, req.get("card_id"));
            State.User payee = payee(state, user, req);
            BigDecimal money = amount(req);
            State.Order order = state.newOrder(user, "bankpay", money, card.mobile);
            order.cardId = card.id;
            order.extra.put("payee", String.valueOf(payee.id));
            order.extra.put("reason", req.get("reason"));
            order.extra.put("remark", req.get("remark"));
            result.message = "验证码已发送";
            WalletPutinBean bean = new WalletPutinBean();
            bean.oid = order.oid;
            bean.html = "";
            return bean;
        }
        if ("receiving/affirmpayment".equals(path)) {
            State.Order order = state.takeOrder(user, "bankpay", req.get("oid"), req.get("code"));
            for (State.Card card : state.cards) {
                if (card.id == order.cardId) {
                    card.isUse = 1;
                }
            }
            pay(state, user, state.userById(order.extra.get("payee")), order.money,
                    order.extra.get("reason"), order.extra.get("remark"), CARD);
            PutinConfirmBean bean = new PutinConfirmBean();
            bean.status = "1";
            bean.msg = "支付成功";
            result.message = "支付成功";
            return bean;
        }
        return StubBackend.NOT_MINE;
    }

    /** The payee named by mobile: a user, not the payer. */
    private static State.User payee(State state, State.User payer, StubBackend.Req req) {
        State.User payee = state.userByMobile(req.get("mobile"));
        if (payee == null) {
            throw new StubBackend.Fail("0", "用户不存在");
        }
        if (payee == payer) {
            throw new StubBackend.Fail("0", "不能向自己付款");
        }
        return payee;
    }

    private static BigDecimal amount(StubBackend.Req req) {
        BigDecimal money = State.money(req.get("money"));
        if (money.signum() <= 0) {
            throw new StubBackend.Fail("0", "金额格式不正确");
        }
        return money;
    }

    /**
     * The money has left the payer (balance or card): the payee gets it less the fee of the pay
     * method, the payee's open collection order of that amount is paid, and the payee's superior
     * gets a share of the fee as profit. Each side gets a bill.
     */
    private static void pay(State state, State.User payer, State.User payee, BigDecimal money,
                            String reason, String remark, String passId) {
        BigDecimal fee = money.multiply(new BigDecimal(rate(passId))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal net = money.subtract(fee);
        String note = remark.isEmpty() ? reason : reason + " " + remark;
        state.addBill(payer, State.BILL_PAY, "付款", money.negate(), payee.name + "(" + payee.mobile + ")", note);
        payee.balance = payee.balance.add(net);
        State.Bill income = state.addBill(payee, State.BILL_INCOME, "收款", net,
                payer.name + "(" + payer.mobile + ")", note);
        income.fee = fee;
        state.addMessage(payee, "收到" + payer.name + "付款" + State.text(money) + "元,到账" + State.text(net) + "元");
        for (Collection order : state.pay.collections.values()) {
            if (order.payee == payee.id && !order.paid && order.money.compareTo(money) == 0) {
                order.paid = true;
                break;
            }
        }
        State.User superior = state.userById(payee.superior);
        BigDecimal profit = fee.multiply(new BigDecimal(CATALOG.profitShare)).setScale(2, RoundingMode.DOWN);
        if (superior != null && profit.signum() > 0) {
            superior.balance = superior.balance.add(profit);
            // Filed under the payee's mobile and the payment's order no., as user/profitlist reads it.
            State.Bill share = state.addBill(superior, State.BILL_PROFIT, "分润", profit, payee.mobile, note);
            share.orderNo = income.orderNo;
        }
    }

    private static String rate(String passId) {
        for (PayPassListItem pass : CATALOG.passes) {
            if (pass.id.equals(passId)) {
                return pass.rate;
            }
        }
        throw new StubBackend.Fail("0", "支付方式不存在");
    }
}
