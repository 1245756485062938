// Stand-in for the app's server (not available): customers, upgrades, service stop/resume.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.bean.CheckDetailBean;
import core.app.bean.CustomerManagerBean2;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.CustomerManagerListItem;
import core.app.bean.CustomerSearchBean;
import core.app.bean.CustomerUpdateBean;
import core.app.bean.CustomerUpdateTypeBean;
import core.app.bean.CustomerUpdateTypeItem;
import core.app.bean.HttpResult;
import core.app.bean.PersonTradeListBean;
import core.app.bean.PersonTradeListItem;
import core.app.bean.PutinConfirmBean;

/**
 * The caller's customers (direct juniors: users whose superior is the caller), their juniors and
 * the profit earned from them, stopping and resuming a junior's service, reviewing a pending
 * junior, and paying for a level upgrade (of a junior or of oneself) by balance or by card.
 * The level prices and the upgrade stock granted per user type come from customer.json.
 */
class CustomerApi {

    /** customer.json, read once. */
    static class Catalog {
        List<Level> levels;
        /** Upgrade stock granted by user type: level id to count. */
        Map<String, Map<String, Integer>> stock;
    }

    static class Level {
        String level_id;
        int type;
        String price;
    }

    /** An upgrade that used one unit of the payer's stock. */
    static class StockUse {
        int uid;
        int target;
        String levelId;
        long time;
    }

    /** This area's own state. */
    static class Data {
        /** Upgrade stock left, by user id then level id; granted from the catalog on first use. */
        final Map<Integer, Map<String, Integer>> stock = new HashMap<Integer, Map<String, Integer>>();
        final List<StockUse> stockUses = new ArrayList<StockUse>();
    }

    static final Catalog CATALOG = new Gson().fromJson(new InputStreamReader(
            CustomerApi.class.getResourceAsStream("customer.json"), StandardCharsets.UTF_8), Catalog.class);

    static final String ORDER_KIND = "upgrade";

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        if (!path.equals("user/client1") && !path.equals("user/clientlist") && !path.equals("user/lowerlevellist")
                && !path.equals("user/searchjunior") && !path.equals("user/profitlist")
                && !path.equals("user/frozenuser") && !path.equals("user/thaw")
                && !path.equals("user/lowerleveldetails") && !path.equals("user/confirmrelation")
                && !path.equals("upgrade/getgrade") && !path.equals("upgrade/updates")
                && !path.equals("upgrade/affirmpay")) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("user/client1".equals(path)) {
            return clientInfo(state, user);
        }
        if ("user/clientlist".equals(path)) {
            int type = number(req.get("type"), 0);
            List<State.User> list = new ArrayList<State.User>();
            for (State.User junior : juniors(state, user)) {
                if (type == 0 || junior.type == type) {
                    list.add(junior);
                }
            }
            return clientList(state, page(list, req));
        }
        if ("user/lowerlevellist".equals(path)) {
            State.User junior = junior(state, user, state.userById(req.get("junior_id")));
            return clientList(state, page(juniors(state, junior), req));
        }
        if ("user/searchjunior".equals(path)) {
            State.User junior = state.userByMobile(req.get("mobile"));
            if (junior == null || !isJunior(user, junior)) {
                throw new StubBackend.Fail("0", "未找到该客户");
            }
            CustomerSearchBean bean = new CustomerSearchBean();
            bean.user = item(state, junior);
            return bean;
        }
        if ("user/profitlist".equals(path)) {
            return profits(state, user, state.userById(req.get("c_id")), req);
        }
        if ("user/frozenuser".equals(path)) {
            State.User junior = junior(state, user, state.userById(req.get("junior_id")));
            junior.frozenReason = req.get("reason");
            result.message = "已停止服务";
            return null;
        }
        if ("user/thaw".equals(path)) {
            State.User junior = junior(state, user, state.userById(req.get("junior_id")));
            junior.frozenReason = null;
            result.message = "已恢复服务";
            return null;
        }
        if ("user/lowerleveldetails".equals(path)) {
            return checkDetail(state, pending(state, user, req.get("mobile")));
        }
        if ("user/confirmrelation".equals(path)) {
            State.User junior = pending(state, user, req.get("mobile"));
            if ("1".equals(req.get("type"))) {
                junior.status = 4;
                state.addMessage(junior, "您的认证已通过审核");
            } else if ("0".equals(req.get("type"))) {
                junior.status = 6;
                state.addMessage(junior, "您的认证未通过审核");
            } else {
                throw new StubBackend.Fail("0", "审核结果不正确");
            }
            result.message = "提交成功";
            return null;
        }
        if ("upgrade/getgrade".equals(path)) {
            State.User target = target(state, user, req.get("junior_id"));
            CustomerUpdateTypeBean bean = new CustomerUpdateTypeBean();
            bean.level = new ArrayList<CustomerUpdateTypeItem>();
            for (Level level : CATALOG.levels) {
                if (level.type > target.type) {
                    CustomerUpdateTypeItem item = new CustomerUpdateTypeItem();
                    item.level_id = level.level_id;
                    item.name = typeName(state, level.type);
                    item.price = level.price;
                    item.is_show = 1;
                    Integer left = stock(state, user).get(level.level_id);
                    item.repertory = left == null ? 0 : left;
                    bean.level.add(item);
                }
            }
            return bean;
        }
        if ("upgrade/updates".equals(path)) {
            return upgrade(state, user, req, result);
        }
        if ("upgrade/affirmpay".equals(path)) {
            State.Order order = state.takeOrder(user, ORDER_KIND, req.get("oid"), req.get("code"));
            State.Card card = state.card(user, String.valueOf(order.cardId));
            card.isUse = 1;
            PutinConfirmBean bean = new PutinConfirmBean();
            bean.status = "1";
            State.User target = state.userById(order.extra.get("target"));
            Level level = level(order.extra.get("level"));
            applyUpgrade(state, user, target, level, "银行卡支付 " + card.bank);
            bean.msg = target.name + "已成功升级为" + typeName(state, level.type);
            return bean;
        }
        return StubBackend.NOT_MINE;
    }

    static CustomerManagerBean2 clientInfo(State state, State.User user) {
        List<State.User> juniors = juniors(state, user);
        CustomerManagerBean2 bean = new CustomerManagerBean2();
        bean.buttonList = new ArrayList<CustomerManagerBean2.CustomerManagerItem>();
        CustomerManagerBean2.CustomerManagerItem all = new CustomerManagerBean2.CustomerManagerItem();
        all.btn_name = "全部";
        all.type = 0;
        all.count = juniors.size();
        bean.buttonList.add(all);
        for (Map.Entry<String, String> name : state.seed.typeNames.entrySet()) {
            CustomerManagerBean2.CustomerManagerItem tab = new CustomerManagerBean2.CustomerManagerItem();
            tab.btn_name = name.getValue();
            tab.type = Integer.parseInt(name.getKey());
            for (State.User junior : juniors) {
                if (junior.type == tab.type) {
                    tab.count++;
                }
            }
            bean.buttonList.add(tab);
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        BigDecimal profit = BigDecimal.ZERO;
        for (State.Bill bill : state.bills) {
            if (bill.uid == user.id && bill.type == State.BILL_PROFIT && bill.time >= today.getTimeInMillis()) {
                profit = profit.add(bill.amount);
            }
        }
        bean.profit = State.text(profit);
        int stock = 0;
        for (Integer left : stock(state, user).values()) {
            stock += left;
        }
        bean.stock = String.valueOf(stock);
        return bean;
    }

    /** The user's direct juniors, newest first. */
    static List<State.User> juniors(State state, State.User user) {
        List<State.User> list = new ArrayList<State.User>();
        for (State.User other : state.users) {
            if (isJunior(user, other)) {
                list.add(other);
            }
        }
        Collections.reverse(list);
        return list;
    }

    static boolean isJunior(State.User user, State.User other) {
        return String.valueOf(user.id).equals(other.superior);
    }

    /** The user given, which must be the caller's direct junior. */
    static State.User junior(State state, State.User user, State.User junior) {
        if (junior == null || !isJunior(user, junior)) {
            throw new StubBackend.Fail("0", "该用户不是您的下级");
        }
        return junior;
    }

    /** The caller's junior of this mobile whose certification waits for review. */
    static State.User pending(State state, State.User user, String mobile) {
        State.User junior = junior(state, user, state.userByMobile(mobile));
        if (junior.status != 3) {
            throw new StubBackend.Fail("0", "该用户没有待审核的信息");
        }
        return junior;
    }

    /** Whom an upgrade is for: the caller when junior_id is absent, else the caller's junior. */
    static State.User target(State state, State.User user, String juniorId) {
        return juniorId.isEmpty() ? user : junior(state, user, state.userById(juniorId));
    }

    static CustomerManagerListBean clientList(State state, List<State.User> users) {
        CustomerManagerListBean bean = new CustomerManagerListBean();
        bean.items = new ArrayList<CustomerManagerListItem>();
        for (State.User user : users) {
            bean.items.add(item(state, user));
        }
        return bean;
    }

    /** A customer row; username is "name-type", as the customer page splits it. */
    static CustomerManagerListItem item(State state, State.User user) {
        CustomerManagerListItem item = new CustomerManagerListItem();
        item.id = String.valueOf(user.id);
        item.typeName = typeName(state, user.type);
        item.username = user.name + "-" + item.typeName;
        item.type = String.valueOf(user.type);
        item.mobile = user.mobile;
        item.portrait_url = user.portrait;
        item.qrcode_url = System.getProperty("backend.url") + "v6/payment/topay?mobile=" + user.mobile;
        item.superior_id = user.superior;
        BigDecimal deals = BigDecimal.ZERO;
        for (State.Bill bill : state.bills) {
            if (bill.uid == user.id && bill.type == State.BILL_INCOME) {
                deals = deals.add(bill.amount);
            }
        }
        item.deal_money = State.text(deals);
        // The list's badges: 3 pending, 4 certified, 6 failed, 7 not certified.
        if (user.status == 3 || user.status == 4) {
            item.status = String.valueOf(user.status);
        } else if (user.status == 5 || user.status == 6) {
            item.status = "6";
        } else {
            item.status = "7";
        }
        item.is_frozen = user.frozenReason == null ? "1" : "0";
        return item;
    }

    /**
     * The profit the caller earned from this junior: the caller's profit bills whose counterpart
     * is the junior's mobile; the trade amount is that of the junior's bill with the same order no.
     */
    static PersonTradeListBean profits(State state, State.User user, State.User junior, StubBackend.Req req) {
        List<State.Bill> list = new ArrayList<State.Bill>();
        for (State.Bill bill : state.bills) {
            if (bill.uid == user.id && bill.type == State.BILL_PROFIT && junior != null
                    && junior.mobile.equals(bill.counterpart)) {
                list.add(bill);
            }
        }
        Collections.reverse(list);
        PersonTradeListBean bean = new PersonTradeListBean();
        bean.items = new ArrayList<PersonTradeListItem>();
        for (State.Bill bill : page(list, req)) {
            PersonTradeListItem item = new PersonTradeListItem();
            item.id = String.valueOf(bill.id);
            item.order_id = bill.orderNo;
            item.profit = State.text(bill.amount);
            item.money = "";
            for (State.Bill trade : state.bills) {
                if (trade.uid == junior.id && trade.orderNo.equals(bill.orderNo)) {
                    item.money = State.text(trade.amount.abs());
                }
            }
            item.create_time = time(bill.time);
            bean.items.add(item);
        }
        return bean;
    }

    static CheckDetailBean checkDetail(State state, State.User junior) {
        CheckDetailBean bean = new CheckDetailBean();
        bean.user = bean.new CheckUserInfo();
        bean.user.username = junior.realName.isEmpty() ? junior.name : junior.realName;
        bean.user.mobile = junior.mobile;
        bean.user.create_time = time(junior.created);
        bean.user.video_url = "";
        bean.user.portrait_url = junior.portrait;
        return bean;
    }

    static Object upgrade(State state, State.User user, StubBackend.Req req, HttpResult<Object> result) {
        State.User target = target(state, user, req.get("junior_id"));
        Level level = level(req.get("package_id"));
        if (level.type <= target.type) {
            throw new StubBackend.Fail("0", "不能升级到该等级");
        }
        BigDecimal price = State.money(level.price);
        CustomerUpdateBean bean = new CustomerUpdateBean();
        bean.type = req.get("type");
        if ("7".equals(bean.type)) {
            state.requireVerifiedPassword(user);
            if (user.balance.compareTo(price) < 0) {
                throw new StubBackend.Fail("0", "余额不足");
            }
            user.balance = user.balance.subtract(price);
            applyUpgrade(state, user, target, level, "余额支付");
            bean.msg = "<font color=\"#ff6600\">" + target.name + "</font> 已成功升级为<b>"
                    + typeName(state, level.type) + "</b>";
            return bean;
        }
        if ("6".equals(bean.type)) {
            State.Card card = state.card(user, req.get("card_id"));
            State.Order order = state.newOrder(user, ORDER_KIND, price, card.mobile);
            order.cardId = card.id;
            order.extra.put("target", String.valueOf(target.id));
            order.extra.put("level", level.level_id);
            bean.oid = order.oid;
            result.message = "验证码已发送";
            return bean;
        }
        throw new StubBackend.Fail("0", "不支持的支付方式");
    }

    /** Raises the target's level, files the payer's bill, uses up one unit of stock. */
    static void applyUpgrade(State state, State.User payer, State.User target, Level level, String via) {
        String name = typeName(state, level.type);
        target.type = Math.max(target.type, level.type);
        state.addBill(payer, State.BILL_UPGRADE, "升级" + name, State.money(level.price).negate(), target.mobile, via);
        Map<String, Integer> stock = stock(state, payer);
        Integer left = stock.get(level.level_id);
        if (left != null && left > 0) {
            stock.put(level.level_id, left - 1);
            StockUse use = new StockUse();
            use.uid = payer.id;
            use.target = target.id;
            use.levelId = level.level_id;
            use.time = System.currentTimeMillis();
            state.customer.stockUses.add(use);
        }
        state.addMessage(target, "您已升级为" + name);
    }

    static Level level(String levelId) {
        for (Level level : CATALOG.levels) {
            if (level.level_id.equals(levelId)) {
                return level;
            }
        }
        throw new StubBackend.Fail("0", "升级类型不存在");
    }

    /** The user's stock left per level; granted by the user's type when first asked for. */
    static Map<String, Integer> stock(State state, State.User user) {
        Map<String, Integer> stock = state.customer.stock.get(user.id);
        if (stock == null) {
            stock = new HashMap<String, Integer>();
            Map<String, Integer> granted = CATALOG.stock.get(String.valueOf(user.type));
            if (granted != null) {
                stock.putAll(granted);
            }
            state.customer.stock.put(user.id, stock);
        }
        return stock;
    }

    static String typeName(State state, int type) {
        String name = state.seed.typeNames.get(String.valueOf(type));
        return name == null ? "" : name;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One page of the list, by the page (from 1) and pageSize parameters. */
    static <T> List<T> page(List<T> all, StubBackend.Req req) {
        int page = Math.max(1, number(req.get("page"), 1));
        int size = Math.max(1, number(req.get("pageSize"), 10));
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
