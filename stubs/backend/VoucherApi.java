// Stand-in for the app's server (not available): vouchers.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import core.app.bean.HttpResult;
import core.app.bean.VouchersListItem;
import core.app.bean.VouchersTradeListItem;

/**
 * The endpoints of issue 10: vouchers. A voucher is issued by a merchant (issuer_id = its uid);
 * each user holds an amount per issuer, the issuer's own holding being the stock it can still
 * give. Nothing in the app creates stock: the issuers' stock comes from voucher.json. Giving moves
 * an amount of one issuer's vouchers from the caller to another user and writes a trade row for
 * each side.
 */
class VoucherApi {

    /** voucher.json, read once: each issuer's voucher code and first stock. */
    static class Seed {
        List<Issuer> issuers;
    }

    static class Issuer {
        int uid;
        String code;
        String stock;
    }

    static class Holding {
        int id;
        int holder;
        int issuer;
        BigDecimal amount = BigDecimal.ZERO;
        long created;
        long updated;
    }

    /** One movement of a holder's vouchers; amount is signed (+ received, - given). */
    static class Trade {
        int id;
        int uid;
        int issuer;
        long time;
        BigDecimal amount;
        BigDecimal before;
        BigDecimal after;
        int opposite;
        String remark;
    }

    private static Seed seed;

    /** This area's own state. */
    static class Data {
        final Map<Integer, String> codes = new HashMap<Integer, String>();
        final List<Holding> holdings = new ArrayList<Holding>();
        final List<Trade> trades = new ArrayList<Trade>();
        int nextId = 1;

        Data() {
            if (seed == null) {
                seed = new Gson().fromJson(new InputStreamReader(
                        VoucherApi.class.getResourceAsStream("voucher.json"), StandardCharsets.UTF_8), Seed.class);
            }
            for (Issuer issuer : seed.issuers) {
                codes.put(issuer.uid, issuer.code);
                holding(issuer.uid, issuer.uid).amount = State.money(issuer.stock);
            }
        }

        /** The holder's holding of this issuer's vouchers, created empty if there is none. */
        Holding holding(int holder, int issuer) {
            for (Holding holding : holdings) {
                if (holding.holder == holder && holding.issuer == issuer) {
                    return holding;
                }
            }
            Holding holding = new Holding();
            holding.id = nextId++;
            holding.holder = holder;
            holding.issuer = issuer;
            holding.created = System.currentTimeMillis();
            holding.updated = holding.created;
            holdings.add(holding);
            return holding;
        }
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        if (!path.equals("my/coupon/m/consumer/v1/list") && !path.equals("my/coupon/m/consumer/v1/detail")
                && !path.equals("myb/coupon/m/v1/give/moblie") && !path.equals("my/coupon/m/lower/v1/list")
                && !path.equals("my/coupon/m/v1/trade/list")) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        Data data = state.voucher;
        if ("my/coupon/m/consumer/v1/list".equals(path)) {
            List<VouchersListItem> items = new ArrayList<VouchersListItem>();
            for (Holding holding : data.holdings) {
                if (holding.holder == user.id && holding.amount.signum() > 0) {
                    items.add(item(state, holding));
                }
            }
            return page(items, req);
        }
        if ("my/coupon/m/consumer/v1/detail".equals(path)) {
            State.User issuer = state.userById(req.get("issuer_id"));
            if (issuer == null) {
                throw new StubBackend.Fail("0", "购物券不存在");
            }
            return item(state, data.holding(user.id, issuer.id));
        }
        if ("myb/coupon/m/v1/give/moblie".equals(path)) {
            state.requireVerifiedPassword(user);
            State.User issuer = state.userById(req.get("issuer_id"));
            if (issuer == null) {
                throw new StubBackend.Fail("0", "购物券不存在");
            }
            State.User to = state.userByMobile(req.get("mobile"));
            if (to == null) {
                throw new StubBackend.Fail("0", "用户不存在");
            }
            if (to == user) {
                throw new StubBackend.Fail("0", "不能赠送给自己");
            }
            BigDecimal value = State.money(req.get("coupon_value"));
            if (value.signum() <= 0) {
                throw new StubBackend.Fail("0", "赠送金额必须大于0");
            }
            Holding from = data.holding(user.id, issuer.id);
            if (from.amount.compareTo(value) < 0) {
                throw new StubBackend.Fail("0", "购物券余额不足");
            }
            move(data, from, value.negate(), to, "赠送给" + to.name + "(" + to.mobile + ")");
            move(data, data.holding(to.id, issuer.id), value, user, user.name + "(" + user.mobile + ")赠送");
            result.message = "赠送成功";
            return null;
        }
        if ("my/coupon/m/lower/v1/list".equals(path)) {
            List<VouchersListItem> items = new ArrayList<VouchersListItem>();
            for (Holding holding : data.holdings) {
                if (String.valueOf(holding.issuer).equals(req.get("issuer_id")) && holding.holder != holding.issuer
                        && holding.amount.signum() > 0) {
                    VouchersListItem item = item(state, holding);
                    State.User holder = state.userById(String.valueOf(holding.holder));
                    item.name = holder.name;
                    item.img = holder.portrait;
                    item.shop_mobile = holder.mobile;
                    items.add(item);
                }
            }
            return page(items, req);
        }
        // my/coupon/m/v1/trade/list: the caller's own uid as issuer lists every movement.
        boolean all = String.valueOf(user.id).equals(req.get("issuer_id"));
        List<VouchersTradeListItem> items = new ArrayList<VouchersTradeListItem>();
        for (int i = data.trades.size() - 1; i >= 0; i--) {
            Trade trade = data.trades.get(i);
            if (trade.uid == user.id && (all || String.valueOf(trade.issuer).equals(req.get("issuer_id")))) {
                items.add(tradeItem(state, trade));
            }
        }
        return page(items, req);
    }

    private static void move(Data data, Holding holding, BigDecimal amount, State.User opposite, String remark) {
        Trade trade = new Trade();
        trade.id = data.nextId++;
        trade.uid = holding.holder;
        trade.issuer = holding.issuer;
        trade.time = System.currentTimeMillis();
        trade.amount = amount;
        trade.before = holding.amount;
        holding.amount = holding.amount.add(amount);
        holding.updated = trade.time;
        trade.after = holding.amount;
        trade.opposite = opposite.id;
        trade.remark = remark;
        data.trades.add(trade);
    }

    private static VouchersListItem item(State state, Holding holding) {
        State.User issuer = state.userById(String.valueOf(holding.issuer));
        String code = state.voucher.codes.get(holding.issuer);
        VouchersListItem item = new VouchersListItem();
        item.id = holding.id;
        item.uid = holding.holder;
        item.issuer_id = holding.issuer;
        item.name = issuer.name;
        item.img = issuer.portrait;
        item.shop_mobile = issuer.mobile;
        item.code = code == null ? "" : code;
        item.status = 1;
        item.coupon_values = State.text(holding.amount);
        item.create_time = time(holding.created);
        item.update_time = time(holding.updated);
        return item;
    }

    private static VouchersTradeListItem tradeItem(State state, Trade trade) {
        State.User opposite = state.userById(String.valueOf(trade.opposite));
        boolean in = trade.amount.signum() > 0;
        VouchersTradeListItem item = new VouchersTradeListItem();
        item.id = trade.id;
        item.uid = trade.uid;
        item.createtime = time(trade.time);
        item.updatetime = item.createtime;
        item.status = 1;
        item.type = in ? 1 : 2;
        item.type_desc = in ? "获赠" : "赠送";
        item.money = trade.amount.doubleValue();
        item.before_money = trade.before.doubleValue();
        item.remaning_money = trade.after.doubleValue();
        item.money_desc = (in ? "+" : "") + State.text(trade.amount);
        item.money_color = in ? "#f24848" : "#333333";
        item.opposite_id = opposite.id;
        item.opposite_name = opposite.name;
        item.remark = trade.remark;
        return item;
    }

    /** The pageNo-th page (from 1) of pageSize rows. */
    private static <T> List<T> page(List<T> items, StubBackend.Req req) {
        int pageNo = Math.max(1, Integer.parseInt(req.get("pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(req.get("pageSize")));
        int from = Math.min(items.size(), (pageNo - 1) * pageSize);
        return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
