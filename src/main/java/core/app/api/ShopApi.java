/*
 * Retrofit endpoints for the shop side of the app: shop profile and status, goods categories,
 * delivery types, goods listing, detail, save and delete, seller orders, and coupon voucher lists
 * and trades. Each method returns an RxJava Observable of HttpResult wrapping the typed payload.
 * Every method except listDeliveryTypes sends access_token and uid. Paged lists take pageNo and
 * pageSize. The interface holds no state, so calls can be made in any order and each one is
 * independent.
 */
package core.app.api;

import core.app.bean.HttpResult;
import core.app.bean.ShopCategoryListItem;
import core.app.bean.ShopDeliveryItem;
import core.app.bean.ShopGoodListItem;
import core.app.bean.ShopInfoBean;
import core.app.bean.ShopSellerListOrder;
import core.app.bean.VouchersListItem;
import core.app.bean.VouchersTradeListItem;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime. The relative paths below are resolved against
 * the base URL of the Retrofit instance that creates it.
 */
public interface ShopApi {
    
     /**
      * Read-only GET; both identifiers travel in the URL query string. Retrofit leaves out a query
      * parameter whose value is null.
      */
     @GET("myb/usershop/m/v1/load")
     Observable<HttpResult<ShopInfoBean>> getShopInfo(
             @Query("access_token") String token,
             @Query("uid") String userId);

     /**
      * Returns the category list as a JSON array mapped straight into a List. No paging parameters
      * exist, so the whole list comes back in one response.
      */
     @GET("myb/category/v1/list")
     Observable<HttpResult<List<ShopCategoryListItem>>> listCategories(
             @Query("access_token") String token,
             @Query("uid") String userId);

     /**
      * The only call here with no token or uid, so it can run before the user has signed in.
      */
     @GET("public/delivery/type/list")
     Observable<HttpResult<List<ShopDeliveryItem>>> listDeliveryTypes();

     /**
      * cate_id, status, page and pageSize are primitives and are therefore always sent.
      * search_keywords is a String and is dropped from the URL when null.
      */
     @GET("public/shopgoods/m/v1/list")
     Observable<HttpResult<List<ShopGoodListItem>>> listShopGoods(
             @Query("access_token") String token,
             @Query("uid") String userId,
             @Query("cate_id") int cate_id,
             @Query("status") int status,
             @Query("pageNo") int page,
             @Query("pageSize") int pageSize,
             @Query("search_keywords") String search_keywords);

     @FormUrlEncoded
     @POST("my/shopgoods/m/v1/goods/delete")
    Observable<HttpResult<Object>> deleteGoods(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("goods_id") int goods_id);

    /**
     * Returns a single ShopGoodListItem, so the list and detail screens share one bean type.
     */
    @GET("public/goods/v1/detail")
    Observable<HttpResult<ShopGoodListItem>> getGoodsDetail(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("id") int id,
            @Query("type") int type);

     /**
      * Paged with pageNo and pageSize, the same names used by listShopGoods and the voucher lists.
      */
     @GET("my/order/m/seller/v1/list")
     Observable<HttpResult<List<ShopSellerListOrder>>> listSellerOrders(
             @Query("access_token") String token,
             @Query("uid") String userId,
             @Query("order_type") int orderType,
             @Query("pageNo") int page,
             @Query("pageSize") int pageSize);

     /**
      * Unlike deleteGoods, this call puts access_token and uid in the form body. Prices and stock
      * are Strings, so the caller decides their formatting.
      */
     @FormUrlEncoded
    @POST("myb/shopgoods/m/v1/saveGoods")
    Observable<HttpResult<Object>> saveGoods(
            @Field("access_token") String token,
            @Field("uid") String userId,
            @Field("goods_id") int goods_id,
            @Field("goods_name") String goods_name,
            @Field("cate_name") String cate_name,
            @Field("desc") String desc,
            @Field("price") String price,
            @Field("jifen_price") String jifenPrice,
            @Field("stock") String stock,
            @Field("imgs") String imgs,
            @Field("detail_imgs") String detailImgs,
            @Field("status") int status);

    /**
     * The orderid query name has no underscore, while sendOrder uses order_id. Each name must
     * match its endpoint exactly.
     */
    @GET("public/order/v1/detail")
    Observable<HttpResult<ShopSellerListOrder>> getOrderDetail(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("orderid") String orderId);


    /*** 店铺状态状态更改
     * 店铺开启关闭
     */
    @GET("myb/usershop/m/v1/modify")
    Observable<HttpResult<Object>> modifyShop(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("name") String name,
            @Query("statuts") int status,
            @Query("img") String img
            );

    /***商品代金券赠送
     */
    @GET("myb/coupon/m/v1/give/moblie")
    Observable<HttpResult<Object>> giveCouponByMobile(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("issuer_id") String issuerId,
            @Query("mobile") String mobile,
            @Query("coupon_value") String couponValue);


    /**
     * issuer_id is an int here but a String in getVoucherDetail. Callers convert between the two.
     */
    @GET("my/coupon/m/consumer/v1/list")
    Observable<HttpResult<List<VouchersListItem>>> listVouchers(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("issuer_id") int issuer_id,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Detail is looked up by issuer_id alone, returning one VouchersListItem rather than a list.
     */
    @GET("my/coupon/m/consumer/v1/detail")
    Observable<HttpResult<VouchersListItem>> getVoucherDetail(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("issuer_id") String issuer_id);

    /**
     * 商家发货
     */
    @GET("my/order/m/v1/send")
    Observable<HttpResult<Object>> sendOrder(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("order_id") String orderId,
            @Query("express") int express,  //快递公司
            @Query("expressNo") String expressNo);  //快递单号

    /**
     * 商家代金券
     */
    @GET("my/coupon/m/lower/v1/list")
    Observable<HttpResult<List<VouchersListItem>>> listLowerVouchers(
            @Query("access_token") String token,
            @Query("uid") String userId,
                                                                     @Query("issuer_id") int issuer_id,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * Same parameter set as the voucher lists, but the payload is VouchersTradeListItem entries.
     */
    @GET("my/coupon/m/v1/trade/list")
    Observable<HttpResult<List<VouchersTradeListItem>>> listVoucherTrades(
            @Query("access_token") String token,
            @Query("uid") String userId,
                                                                          @Query("issuer_id") int issuer_id,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);



}
