// Stand-in for the app's server (not available): the shop.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.bean.BillDetailItem;
import core.app.bean.HttpResult;
import core.app.bean.ShopCategoryListItem;
import core.app.bean.ShopDeliveryItem;
import core.app.bean.ShopGoodListItem;
import core.app.bean.ShopInfoBean;
import core.app.bean.ShopSellerListGood;
import core.app.bean.ShopSellerListOrder;

/**
 * The endpoints of issue 9: the shop, its goods and categories, the seller's orders and the
 * couriers; also the pages the app opens from the links it gets here (a good, a shipment).
 * Orders come from buyers, whom the app has no screens for: placeOrder is the Java call that
 * places one.
 */
class ShopApi {

    /** shop.json, read once: the seeded categories, the couriers, the order status names. */
    static class Catalog {
        List<String> categories;
        List<ShopDeliveryItem> couriers;
        Map<String, String> orderStatusNames;
    }

    static final Catalog CATALOG = new Gson().fromJson(new InputStreamReader(
            ShopApi.class.getResourceAsStream("shop.json"), StandardCharsets.UTF_8), Catalog.class);

    /** Paid by the buyer, waiting to be shipped. */
    static final int ORDER_PAID = 1;
    static final int ORDER_SENT = 3;
    /** The courier key for goods that need no shipment (no tracking number). */
    static final int NO_COURIER = -1;

    private static final List<String> AUTHENTICATED = Arrays.asList("myb/usershop/m/v1/load",
            "myb/usershop/m/v1/modify", "myb/category/v1/list", "public/shopgoods/m/v1/list",
            "public/goods/v1/detail", "myb/shopgoods/m/v1/saveGoods", "my/shopgoods/m/v1/goods/delete",
            "my/order/m/seller/v1/list", "public/order/v1/detail", "my/order/m/v1/send");

    /**
     * This area's own state, kept in the app's beans: shops by owner; categories (the seeded ones
     * with uid 0); goods (business_id = the seller, is_onsale = the status); orders (sellerid =
     * the seller, uid = the buyer).
     */
    static class Data {
        final Map<Integer, ShopInfoBean> shops = new HashMap<Integer, ShopInfoBean>();
        final List<ShopCategoryListItem> categories = new ArrayList<ShopCategoryListItem>();
        final List<ShopGoodListItem> goods = new ArrayList<ShopGoodListItem>();
        final List<ShopSellerListOrder> orders = new ArrayList<ShopSellerListOrder>();
        int nextId = 1;

        Data() {
            for (String name : CATALOG.categories) {
                ShopCategoryListItem category = new ShopCategoryListItem(name);
                category.cate_id = nextId++;
                categories.add(category);
            }
        }
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        Data data = state.shop;
        if ("public/delivery/type/list".equals(path)) {
            return CATALOG.couriers;
        }
        if ("h5/goods".equals(path) || "h5/express".equals(path)) {
            return webPage(state, path, req);
        }
        if (!AUTHENTICATED.contains(path)) {
            return StubBackend.NOT_MINE;
        }
        State.User user = state.auth(req);
        if ("myb/usershop/m/v1/load".equals(path)) {
            ShopInfoBean shop = shop(data, user);
            String today = now().substring(0, 10);
            int count = 0;
            BigDecimal money = BigDecimal.ZERO;
            for (ShopSellerListOrder order : data.orders) {
                if (order.sellerid == user.id && order.createtime.startsWith(today)) {
                    count++;
                    money = money.add(new BigDecimal(order.money));
                }
            }
            shop.today_cnt = String.valueOf(count);
            shop.today_order_money = State.text(money);
            return shop;
        }
        if ("myb/usershop/m/v1/modify".equals(path)) {
            ShopInfoBean shop = shop(data, user);
            boolean name = req.params.containsKey("name");
            boolean img = req.params.containsKey("img");
            int status = number(req.params.containsKey("statuts") ? req.get("statuts") : "-1", "店铺状态不正确");
            if (name && req.get("name").trim().isEmpty()) {
                throw new StubBackend.Fail("0", "店铺名称不能为空");
            }
            if (img && req.get("img").trim().isEmpty()) {
                throw new StubBackend.Fail("0", "店铺头像不能为空");
            }
            if (name) {
                shop.name = req.get("name");
            }
            if (status != -1) {
                shop.statuts = status;
            }
            if (img) {
                shop.img = req.get("img");
            }
            shop.update_time = now();
            result.message = "修改成功";
            return null;
        }
        if ("myb/category/v1/list".equals(path)) {
            List<ShopCategoryListItem> list = new ArrayList<ShopCategoryListItem>();
            for (ShopCategoryListItem category : data.categories) {
                if (category.uid == 0 || category.uid == user.id) {
                    list.add(category);
                }
            }
            return list;
        }
        if ("public/shopgoods/m/v1/list".equals(path)) {
            int category = number(req.get("cate_id"), "分类不正确");
            int status = number(req.get("status"), "商品状态不正确");
            List<ShopGoodListItem> list = new ArrayList<ShopGoodListItem>();
            for (int i = data.goods.size() - 1; i >= 0; i--) {
                ShopGoodListItem good = data.goods.get(i);
                if (good.business_id == user.id && good.is_onsale == status
                        && (category == 0 || good.cate_id == category) && good.name.contains(req.get("search_keywords"))) {
                    list.add(good);
                }
            }
            return page(list, req);
        }
        if ("public/goods/v1/detail".equals(path)) {
            return own(data, user, req.get("id"));
        }
        if ("myb/shopgoods/m/v1/saveGoods".equals(path)) {
            return saveGoods(data, user, req, result);
        }
        if ("my/shopgoods/m/v1/goods/delete".equals(path)) {
            data.goods.remove(own(data, user, req.get("goods_id")));
            result.message = "删除成功";
            return null;
        }
        if ("my/order/m/seller/v1/list".equals(path)) {
            List<ShopSellerListOrder> list = new ArrayList<ShopSellerListOrder>();
            for (int i = data.orders.size() - 1; i >= 0; i--) {
                if (data.orders.get(i).sellerid == user.id) {
                    list.add(data.orders.get(i));
                }
            }
            return page(list, req);
        }
        if ("public/order/v1/detail".equals(path)) {
            ShopSellerListOrder order = order(data, req.get("orderid"));
            if (order == null || (order.sellerid != user.id && order.uid != user.id)) {
                throw new StubBackend.Fail("0", "订单不存在");
            }
            order.info_list = new ArrayList<BillDetailItem>();
            order.info_list.add(info("订单编号", order.order_id));
            order.info_list.add(info("下单时间", order.createtime));
            order.info_list.add(info("付款时间", order.paytime));
            if (order.send_time != null) {
                order.info_list.add(info("发货时间", order.send_time));
            }
            return order;
        }
        // my/order/m/v1/send
        ShopSellerListOrder order = order(data, req.get("order_id"));
        if (order == null || order.sellerid != user.id) {
            throw new StubBackend.Fail("0", "订单不存在");
        }
        if (order.status != ORDER_PAID) {
            throw new StubBackend.Fail("0", "该订单不是待发货状态");
        }
        int key = number(req.get("express"), "请选择物流公司");
        ShopDeliveryItem courier = null;
        for (ShopDeliveryItem item : CATALOG.couriers) {
            if (item.key == key) {
                courier = item;
            }
        }
        if (courier == null) {
            throw new StubBackend.Fail("0", "请选择物流公司");
        }
        if (key != NO_COURIER && req.get("expressNo").trim().isEmpty()) {
            throw new StubBackend.Fail("0", "请输入物流单号");
        }
        order.express = key;
        order.express_desc = courier.value;
        order.expressNo = key == NO_COURIER ? "" : req.get("expressNo").trim();
        order.express_query_url = key == NO_COURIER ? "" : base() + "h5/express?order_id=" + order.order_id;
        order.send_time = now();
        order.status = ORDER_SENT;
        order.status_desc = CATALOG.orderStatusNames.get(String.valueOf(ORDER_SENT));
        result.message = "发货成功";
        return null;
    }

    /**
     * A buyer orders num of a good that is on sale, to be sent to address ("province city
     * district street", space separated): the stock goes down and the seller gets a paid order.
     * The buyer is the user of that mobile, registered if new. Returns the order id.
     */
    static String placeOrder(State state, String buyerMobile, String address, int goodsId, int num) {
        Data data = state.shop;
        ShopGoodListItem good = good(data, String.valueOf(goodsId));
        if (good == null || good.is_onsale != 1) {
            throw new StubBackend.Fail("0", "商品已下架");
        }
        if (num < 1 || num > good.stock) {
            throw new StubBackend.Fail("0", "库存不足");
        }
        String[] parts = address.split(" ", 4);
        if (parts.length < 4) {
            throw new StubBackend.Fail("0", "收货地址不完整");
        }
        State.User buyer = state.userByMobile(buyerMobile);
        if (buyer == null) {
            buyer = state.newUser(buyerMobile);
        }
        good.stock -= num;
        good.sales += num;

        ShopSellerListOrder order = new ShopSellerListOrder();
        order.order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + data.nextId++;
        order.deal_number = order.order_id;
        order.sellerid = good.business_id;
        order.uid = buyer.id;
        order.username = buyer.name;
        order.user_mobile = buyer.mobile;
        order.consignee = buyer.name;
        order.consignee_moblie = buyer.mobile;
        order.province = parts[0];
        order.city = parts[1];
        order.district = parts[2];
        order.address = parts[3];
        order.money = State.text(new BigDecimal(good.price).multiply(BigDecimal.valueOf(num)));
        order.jifen_price = String.valueOf(Integer.parseInt(good.jifen_price) * num);
        order.status = ORDER_PAID;
        order.status_desc = CATALOG.orderStatusNames.get(String.valueOf(ORDER_PAID));
        order.createtime = now();
        order.paytime = order.createtime;
        order.express_desc = "";
        order.expressNo = "";
        order.express_query_url = "";

        ShopSellerListGood line = new ShopSellerListGood();
        line.order_id = order.order_id;
        line.goods_id = good.goods_id;
        line.goods_name = good.name;
        line.goods_img = good.goods_img;
        line.num = num;
        line.shop_price = good.price;
        line.jifen_price = good.jifen_price;
        line.business_id = good.business_id;
        line.createtime = order.createtime;
        order.list = new ArrayList<ShopSellerListGood>();
        order.list.add(line);
        data.orders.add(order);
        return order.order_id;
    }

    /** Creates or updates one of the caller's goods; a category named for the first time is created. */
    private static Object saveGoods(Data data, State.User user, StubBackend.Req req, HttpResult<Object> result) {
        int id = number(req.get("goods_id"), "商品不存在");
        String name = req.get("goods_name").trim();
        String categoryName = req.get("cate_name").trim();
        if (name.isEmpty()) {
            throw new StubBackend.Fail("0", "请输入商品标题");
        }
        if (categoryName.isEmpty()) {
            throw new StubBackend.Fail("0", "请选择商品分类");
        }
        BigDecimal price = State.money(req.get("price"));
        String points = req.get("jifen_price").isEmpty() ? "0" : req.get("jifen_price");
        if (price.signum() < 0 || number(points, "积分格式不正确") < 0) {
            throw new StubBackend.Fail("0", "价格不能为负数");
        }
        int stock = number(req.get("stock"), "库存格式不正确");
        if (stock < 0) {
            throw new StubBackend.Fail("0", "库存格式不正确");
        }
        List<String> covers = images(req.get("imgs"));
        List<String> details = images(req.get("detail_imgs"));
        if (covers.isEmpty()) {
            throw new StubBackend.Fail("0", "请至少上传一张轮播图");
        }
        int status = number(req.get("status"), "商品状态不正确");
        if (status != 0 && status != 1) {
            throw new StubBackend.Fail("0", "商品状态不正确");
        }
        ShopGoodListItem good;
        if (id == 0) {
            good = new ShopGoodListItem();
            good.goods_id = data.nextId++;
            good.business_id = user.id;
            good.create_time = now();
            good.goods_url = base() + "h5/goods?id=" + good.goods_id;
            data.goods.add(good);
            result.message = "发布成功";
        } else {
            good = own(data, user, req.get("goods_id"));
            result.message = "保存成功";
        }
        ShopCategoryListItem category = null;
        for (ShopCategoryListItem item : data.categories) {
            if ((item.uid == 0 || item.uid == user.id) && item.c_name.equals(categoryName)) {
                category = item;
            }
        }
        if (category == null) {
            category = new ShopCategoryListItem(categoryName);
            category.cate_id = data.nextId++;
            category.uid = user.id;
            data.categories.add(category);
        }
        good.name = name;
        good.introduction = req.get("desc");
        good.price = State.text(price);
        good.jifen_price = String.valueOf(Integer.parseInt(points));
        good.stock = stock;
        good.imgs = covers;
        good.detail_imgs = details;
        good.goods_img = covers.get(0);
        good.is_onsale = status;
        good.cate_id = category.cate_id;
        good.cate_name = category.c_name;
        good.modify_time = now();
        return null;
    }

    /** A JSON array of image urls; an empty url is an upload that failed. */
    private static List<String> images(String json) {
        List<String> urls;
        try {
            urls = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw new StubBackend.Fail("0", "图片格式不正确");
        }
        if (urls == null) {
            return new ArrayList<String>();
        }
        for (String url : urls) {
            if (url == null || url.trim().isEmpty()) {
                throw new StubBackend.Fail("0", "图片上传失败,请重新上传");
            }
        }
        return urls;
    }

    /** The caller's shop, opened on first use under the caller's name. */
    private static ShopInfoBean shop(Data data, State.User user) {
        ShopInfoBean shop = data.shops.get(user.id);
        if (shop == null) {
            shop = new ShopInfoBean();
            shop.id = data.nextId++;
            shop.uid = user.id;
            shop.name = user.name;
            shop.img = "";
            shop.url = base() + "h5/shop?id=" + user.id;
            shop.statuts = 1;
            shop.cansetJiFen = true;
            shop.create_time = now();
            shop.update_time = shop.create_time;
            data.shops.put(user.id, shop);
        }
        return shop;
    }

    private static ShopGoodListItem good(Data data, String id) {
        for (ShopGoodListItem good : data.goods) {
            if (String.valueOf(good.goods_id).equals(id)) {
                return good;
            }
        }
        return null;
    }

    private static ShopGoodListItem own(Data data, State.User user, String id) {
        ShopGoodListItem good = good(data, id);
        if (good == null || good.business_id != user.id) {
            throw new StubBackend.Fail("0", "商品不存在");
        }
        return good;
    }

    private static ShopSellerListOrder order(Data data, String id) {
        for (ShopSellerListOrder order : data.orders) {
            if (order.order_id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** The page pageNo (from 1) of pageSize rows. */
    private static <T> List<T> page(List<T> list, StubBackend.Req req) {
        int page = number(req.get("pageNo"), "分页参数不正确");
        int size = number(req.get("pageSize"), "分页参数不正确");
        if (page < 1 || size < 1) {
            throw new StubBackend.Fail("0", "分页参数不正确");
        }
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static BillDetailItem info(String name, String value) {
        BillDetailItem item = new BillDetailItem();
        item.name = name;
        item.value = value;
        return item;
    }

    /** The pages the app opens: a good (its preview), a shipment (tracking). */
    private static Object webPage(State state, String path, StubBackend.Req req) {
        Data data = state.shop;
        String title = "页面不存在";
        StringBuilder body = new StringBuilder();
        if ("h5/goods".equals(path)) {
            ShopGoodListItem good = good(data, req.get("id"));
            if (good != null) {
                title = good.name;
                body.append("<p>￥").append(good.price).append(" 积分 ").append(good.jifen_price)
                        .append(" 库存 ").append(good.stock).append("</p><p>").append(html(good.introduction))
                        .append("</p>");
                List<String> images = new ArrayList<String>(good.imgs);
                images.addAll(good.detail_imgs);
                for (String url : images) {
                    body.append("<img src=\"").append(html(url)).append("\" width=\"100%\">");
                }
            }
        } else {
            ShopSellerListOrder order = order(data, req.get("order_id"));
            if (order != null && order.send_time != null) {
                title = "物流信息";
                body.append("<p>").append(html(order.express_desc)).append(" ").append(html(order.expressNo))
                        .append("</p><p>").append(order.send_time).append(" 已发货</p><p>")
                        .append(html(order.province + order.city + order.district + order.address)).append("</p>");
            }
        }
        String text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title)
                + "</title></head><body><h3>" + html(title) + "</h3>" + body + "</body></html>";
        return new StubBackend.Raw("text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int number(String value, String message) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new StubBackend.Fail("0", message);
        }
    }

    private static String base() {
        return System.getProperty("backend.url");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
