// Stand-in for the app's server (not available): bills, messages, profit, points, stock.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import core.app.bean.BillDetailBean;
import core.app.bean.BillDetailItem;
import core.app.bean.BillListBean;
import core.app.bean.BillListConditonBean;
import core.app.bean.BillListItem;
import core.app.bean.HttpResult;
import core.app.bean.InventoryBean;
import core.app.bean.MsgInfoBean;

/**
 * The endpoints of issue 6: bills, messages, profit, points, stock. Bills and messages are what
 * the other areas wrote into State (State.addBill / addMessage); the filter groups come from
 * bill.json; the upgrade stock is the customer area's.
 */
class BillApi {

    /** bill.json, read once. */
    static class Catalog {
        List<BillListConditonBean> screening;
    }

    static final Catalog CATALOG = new Gson().fromJson(new InputStreamReader(
            BillApi.class.getResourceAsStream("bill.json"), StandardCharsets.UTF_8), Catalog.class);

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        if (!path.equals("deal/index2") && !path.equals("deal/index3") && !path.equals("deal/screening")
                && !path.equals("deal/view2") && !path.equals("message/index") && !path.equals("user/stocklist")) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("deal/index2".equals(path) || "deal/index3".equals(path)) {
            return bills(state, user, req);
        }
        if ("deal/screening".equals(path)) {
            return CATALOG.screening;
        }
        if ("deal/view2".equals(path)) {
            for (State.Bill bill : state.bills) {
                if (bill.uid == user.id && String.valueOf(bill.id).equals(req.get("id"))) {
                    return detail(bill);
                }
            }
            throw new StubBackend.Fail("0", "账单不存在");
        }
        if ("message/index".equals(path)) {
            return messages(state, user, req);
        }
        return stock(state, user, req);
    }

    /** The caller's bills of that type (0 all), newest first, one page; count is all that match. */
    static BillListBean bills(State state, State.User user, StubBackend.Req req) {
        int type = number(req.get("type"), 0);
        List<State.Bill> matches = new ArrayList<State.Bill>();
        for (State.Bill bill : state.bills) {
            if (bill.uid == user.id && (type == 0 || bill.type == type)) {
                matches.add(bill);
            }
        }
        Collections.reverse(matches);
        Collections.sort(matches, new Comparator<State.Bill>() {
            @Override
            public int compare(State.Bill a, State.Bill b) {
                return Long.compare(b.time, a.time);
            }
        });
        BillListBean bean = new BillListBean();
        bean.count = String.valueOf(matches.size());
        bean.items = new ArrayList<BillListItem>();
        for (State.Bill bill : page(matches, req)) {
            BillListItem item = new BillListItem();
            item.id = bill.id;
            item.ctime = time(bill.time);
            item.dealName = bill.name;
            item.deal_status = bill.status;
            item.mtype = signed(bill.amount);
            item.color_type = bill.amount.signum() > 0 ? 1 : bill.amount.signum() < 0 ? 2 : 0;
            State.User counterpart = state.userByMobile(bill.counterpart);
            item.portrait = counterpart != null ? counterpart.portrait : user.portrait;
            bean.items.add(item);
        }
        return bean;
    }

    /** One bill: amount, fee and net, then the rows; the amount row is last (the app can mask it). */
    static BillDetailBean detail(State.Bill bill) {
        BillDetailBean bean = new BillDetailBean();
        bean.statusString = bill.status;
        bean.money = signed(bill.amount);
        bean.serve = State.text(bill.fee);
        bean.real_money = signed(bill.amount.subtract(bill.fee));
        bean.list = new ArrayList<BillDetailItem>();
        row(bean, "交易类型", typeName(bill.type));
        row(bean, "交易时间", time(bill.time));
        row(bean, "订单号", bill.orderNo);
        row(bean, "交易对方", bill.counterpart);
        row(bean, "备注", bill.remark);
        row(bean, "金额", signed(bill.amount));
        return bean;
    }

    /** The caller's messages, newest first, one page. */
    static MsgInfoBean messages(State state, State.User user, StubBackend.Req req) {
        List<State.Message> mine = new ArrayList<State.Message>();
        for (State.Message message : state.messages) {
            if (message.uid == user.id) {
                mine.add(message);
            }
        }
        Collections.reverse(mine);
        Collections.sort(mine, new Comparator<State.Message>() {
            @Override
            public int compare(State.Message a, State.Message b) {
                return Long.compare(b.time, a.time);
            }
        });
        MsgInfoBean bean = new MsgInfoBean();
        bean.items = new ArrayList<MsgInfoBean.MsgInfo>();
        for (State.Message message : page(mine, req)) {
            MsgInfoBean.MsgInfo info = bean.new MsgInfo();
            info.content = message.content;
            info.time = time(message.time);
            bean.items.add(info);
        }
        return bean;
    }

    /**
     * The caller's upgrade stock as the customer area keeps it: what the caller's type is
     * granted, what is left, and the users upgraded with it, newest first, one page.
     */
    static InventoryBean stock(State state, State.User user, StubBackend.Req req) {
        List<CustomerApi.StockUse> uses = new ArrayList<CustomerApi.StockUse>();
        for (CustomerApi.StockUse use : state.customer.stockUses) {
            if (use.uid == user.id) {
                uses.add(0, use);
            }
        }
        int total = 0;
        Map<String, Integer> granted = CustomerApi.CATALOG.stock.get(String.valueOf(user.type));
        if (granted != null) {
            for (Integer count : granted.values()) {
                total += count;
            }
        }
        int surplus = 0;
        for (Integer left : CustomerApi.stock(state, user).values()) {
            surplus += left;
        }
        InventoryBean bean = new InventoryBean();
        bean.total = String.valueOf(total);
        bean.surplus = String.valueOf(surplus);
        bean.items = new ArrayList<InventoryBean.InventoryInfo>();
        for (CustomerApi.StockUse use : page(uses, req)) {
            State.User junior = state.userById(String.valueOf(use.target));
            InventoryBean.InventoryInfo info = bean.new InventoryInfo();
            info.id = String.valueOf(junior.id);
            info.portrait_url = junior.portrait;
            info.mobile = junior.mobile;
            info.username = junior.name;
            info.type = String.valueOf(junior.type);
            info.typeName = state.seed.typeNames.get(info.type);
            info.create_time = time(use.time);
            bean.items.add(info);
        }
        return bean;
    }

    static void row(BillDetailBean bean, String name, String value) {
        BillDetailItem item = new BillDetailItem();
        item.name = name;
        item.value = value;
        bean.list.add(item);
    }

    /** The label deal/screening gives this type. */
    static String typeName(int type) {
        for (BillListConditonBean group : CATALOG.screening) {
            for (BillListConditonBean.BillListConditonItem item : group.value) {
                if (item.type == type) {
                    return item.key;
                }
            }
        }
        return "";
    }

    /** The page asked for by page (1-based) and pageSize. */
    static <T> List<T> page(List<T> all, StubBackend.Req req) {
        int from = from(req, all.size());
        return all.subList(from, Math.min(all.size(), from + size(req)));
    }

    static int from(StubBackend.Req req, int count) {
        long from = (long) (Math.max(1, number(req.get("page"), 1)) - 1) * size(req);
        return (int) Math.min(count, from);
    }

    static int size(StubBackend.Req req) {
        return Math.max(1, number(req.get("pageSize"), 10));
    }

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** "+100.00" / "-100.00" / "0.00". */
    static String signed(BigDecimal amount) {
        return (amount.signum() > 0 ? "+" : "") + State.text(amount);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
