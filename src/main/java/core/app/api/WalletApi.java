/*
 * Retrofit endpoints for login, the wallet home page, bank cards, recharge and payments,
 * collection links and rates, customer hierarchy management, identity certification, shipping
 * addresses, bills, and password and portrait settings. Only getNoLoginPermissions, sendVerifyCode
 * and login work without a token. Every other method sends access_token and uid as URL query
 * parameters, and POST methods put the rest of their data in form-encoded bodies. Several
 * confirmation calls (affirmPay, affirmPayment, affirmUpgradePay) take an oid plus a code and
 * return PutinConfirmBean. The interface keeps no state between calls.
 */
package core.app.api;

import core.app.bean.BankListBean;
import core.app.bean.BankTypeBean;
import core.app.bean.BillDetailBean;
import core.app.bean.BillListBean;
import core.app.bean.BillListConditonBean;
import core.app.bean.CheckDetailBean;
import core.app.bean.CollectionRateBean;
import core.app.bean.CollectionSelectGoodsBean;
import core.app.bean.CollectionUrlBean;
import core.app.bean.CustomerManagerBean2;
import core.app.bean.CustomerManagerListBean;
import core.app.bean.CustomerSearchBean;
import core.app.bean.CustomerUpdateBean;
import core.app.bean.CustomerUpdateTypeBean;
import core.app.bean.HttpResult;
import core.app.bean.InventoryBean;
import core.app.bean.LoginUserInfoBean;
import core.app.bean.MainMenuItem;
import core.app.bean.MerChantStatusBean;
import core.app.bean.MsgInfoBean;
import core.app.bean.OrderPayInfoBean;
import core.app.bean.OtherUserBean;
import core.app.bean.PayPassListItem;
import core.app.bean.PersonTradeListBean;
import core.app.bean.PutinConfirmBean;
import core.app.bean.RechangeBean;
import core.app.bean.ShippingAddressListItem;
import core.app.bean.SupportCardBean;
import core.app.bean.UserStatusBean;
import core.app.bean.WalletIndexBean;
import core.app.bean.WalletPutinBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds a proxy implementing these methods. Returning rx.Observable requires an RxJava
 * call adapter registered on that Retrofit instance.
 */
public interface WalletApi {

    /**
     * Needs no credentials and returns the same MainMenuItem list type as getMenuPermissions, so
     * one menu renderer can serve both the signed-out and signed-in states.
     */
    @GET("nologin/permission")
    Observable<HttpResult<List<MainMenuItem>>> getNoLoginPermissions();

    /**
     * type and codeType are ints and always sent. Which values the server accepts is not defined
     * here.
     */
    @GET("login/sendcode")
    Observable<HttpResult<Object>> sendVerifyCode(
            @Query("mobile") String mobile,
            @Query("type") int type,
            @Query("code_type") int codeType);

    /**
     * Mobile, type, device type and code go in the POST body rather than the URL. The
     * LoginUserInfoBean it yields is the source of the token and uid that later calls need.
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<HttpResult<LoginUserInfoBean>> login(
            @Field("mobile") String mobile,
            @Field("type") int type,
            @Field("device_type") int deviceType,
            @Field("code") String code);

    @GET("wallet/index")
    Observable<HttpResult<WalletIndexBean>> getWalletIndex(
            @Query("access_token") String token,
            @Query("uid") String userId);

    /**
     * deviceType is sent as an int query parameter, as in login's device_type field.
     */
    @GET("index/permission")
    Observable<HttpResult<List<MainMenuItem>>> getMenuPermissions(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("device_type") int deviceType);

    /**
     * Paging here uses "page", not the "pageNo" of the shop endpoints. Passing the wrong name is
     * not a compile error, and the server would simply not see the page.
     */
    @GET("message/index")
    Observable<HttpResult<MsgInfoBean>> getMessages(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * type is a required int, so it is always present in the URL.
     */
    @GET("bankcard/index")
    Observable<HttpResult<BankListBean>> listBankCards(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("type") int type);

    /**
     * pageSize comes before page in the parameter order, unlike the neighbouring lists. Both are
     * int, so swapped arguments still compile and silently request the wrong page.
     */
    @GET("band/index")
    Observable<HttpResult<SupportCardBean>> listSupportCards(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("card_type") int cardType,
            @Query("aisle") int aisle,
            @Query("pageSize") int pageSize,
            @Query("page") int page);

    /**
     * junior_id is a String and is omitted from the URL when null.
     */
    @GET("user/lowerlevellist")
    Observable<HttpResult<CustomerManagerListBean>> listLowerUsers(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("junior_id") String junior_id
    );


    /**
     * The card id goes in the form body, while the token and uid stay in the URL.
     */
    @FormUrlEncoded
    @POST("bankcard/deletes")
    Observable<HttpResult<Object>> deleteBankCard(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("id") String id);

    @FormUrlEncoded
    @POST("user/confirmrelation")
    Observable<HttpResult<Object>> confirmRelation(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("mobile") String mobile,
            @Field("type") int type);

    /**
     * The money amount is a String, so the caller controls decimal formatting. The response bean
     * is shared with payByBank.
     */
    @FormUrlEncoded
    @POST("defray/recharge")
    Observable<HttpResult<WalletPutinBean>> rechargeWallet(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("card_id") String card_id,
            @Field("money") String money);

    @FormUrlEncoded
    @POST("user/verifyuser")
    Observable<HttpResult<Object>> verifyUser(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("real_name") String real_name,
            @Field("identity_id") String identity_id,
            @Field("mobile") String mobile);

    /**
     * Card number, mobile, validity and safety are all sent as form fields in the body. type is
     * the only int and is always included.
     */
    @FormUrlEncoded
    @POST("bankcard/create")
    Observable<HttpResult<Object>> createBankCard(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("card_name") String card_name,
            @Field("card_number") String card_number,
            @Field("card_mobile") String card_mobile,
            @Field("type") int type,
            @Field("validity") String validity,
            @Field("safety") String safety);

    /**
     * type is a String here, whereas most other endpoints take an int type.
     */
    @FormUrlEncoded
    @POST("upgrade/updates")
    Observable<HttpResult<CustomerUpdateBean>> updateUpgrade(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("package_id") String package_id,
            @Field("type") String type,
            @Field("card_id") String card_id,
            @Field("junior_id") String junior_id);

    @FormUrlEncoded
    @POST("receiving/balancepay")
    Observable<HttpResult<Object>> payBalance(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("to_uid") String to_uid,
            @Field("mobile") String mobile,
            @Field("money") String money,
            @Field("reason") String reason,
            @Field("remark") String remark);

    /**
     * Same fields as payBalance plus card_id. It returns WalletPutinBean instead of an untyped
     * Object.
     */
    @FormUrlEncoded
    @POST("receiving/bybankpay")
    Observable<HttpResult<WalletPutinBean>> payByBank(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("to_uid") String to_uid,
            @Field("mobile") String mobile,
            @Field("money") String money,
            @Field("reason") String reason,
            @Field("card_id") String card_id,
            @Field("remark") String remark);

    /**
     * Every identity item, including id_just, id_back, id_body and video_url, is a plain String
     * field. The call uploads no file content itself.
     */
    @FormUrlEncoded
    @POST("certification/certification")
    Observable<HttpResult<Object>> submitCertification(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("real_name") String real_name,
            @Field("identity_id") String identity_id,
            @Field("id_just") String id_just,
            @Field("id_back") String id_back,
            @Field("id_body") String id_body,
            @Field("video_url") String video_url,
            @Field("service_mobile") String service_mobile);

    @GET("user/client1")
    Observable<HttpResult<CustomerManagerBean2>> getClientInfo(
            @Query("access_token") String token,
            @Query("uid") String userId);

    /**
     * Paged by page and pageSize, returning the InventoryBean wrapper rather than a bare list.
     */
    @GET("user/stocklist")
    Observable<HttpResult<InventoryBean>> listStock(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);


    /**
     * 获取账单列表
     */
    @GET("deal/index2")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HttpResult<BillListBean>> listBills(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * c_id is an optional String filter, left out of the URL when null.
     */
    @GET("user/profitlist")
    Observable<HttpResult<PersonTradeListBean>> listProfits(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("c_id") String cId);

    /**
     * A POST that returns data: the card number is sent in the body and the result is a
     * BankTypeBean.
     */
    @FormUrlEncoded
    @POST("bankcard/bankcardtype")
    Observable<HttpResult<BankTypeBean>> identifyBankCardType(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("card") String card);

    /**
     * Takes an oid and a code in the body, like affirmPayment and affirmUpgradePay, but on the
     * defray path.
     */
    @FormUrlEncoded
    @POST("defray/affirmpay")
    Observable<HttpResult<PutinConfirmBean>> affirmPay(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("oid") String oid,
            @Field("code") String code);

    /**
     * is_default is a String, not a boolean, so the caller supplies its textual value.
     */
    @FormUrlEncoded
    @POST("user-address/create")
    Observable<HttpResult<Object>> createAddress(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("consignee") String consignee,
            @Field("contact") String contact,
            @Field("address") String address,
            @Field("is_default") String isDefault
    );

    /**
     * Identical to createAddress apart from the leading id field that selects the address.
     */
    @FormUrlEncoded
    @POST("user-address/update")
    Observable<HttpResult<Object>> updateAddress(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("id") String id,
            @Field("consignee") String consignee,
            @Field("contact") String contact,
            @Field("address") String address,
            @Field("is_default") String isDefault
    );

    @GET("system/getreason")
    Observable<HttpResult<CollectionSelectGoodsBean>> getReason(
            @Query("access_token") String token,
            @Query("uid") String userId);

    /**
     * Returns a List directly rather than a wrapper bean, even though it is paged.
     */
    @GET("user-address/index")
    Observable<HttpResult<List<ShippingAddressListItem>>> listAddresses(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * type is a required int filter alongside page and pageSize.
     */
    @GET("user/clientlist")
    Observable<HttpResult<CustomerManagerListBean>> listClients(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("type") int type
    );

    @FormUrlEncoded
    @POST("certification/checkidentity")
    Observable<HttpResult<Object>> checkIdentity(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("identity") String identity
    );

    /**
     * money and reason are sent in the body. The result is a CollectionUrlBean.
     */
    @FormUrlEncoded
    @POST("receiving/incomeurl")
    Observable<HttpResult<CollectionUrlBean>> getIncomeUrl(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("money") String money,
            @Field("reason") String reason);

    @GET("system/getrate")
    Observable<HttpResult<CollectionRateBean>> getRate(
            @Query("access_token") String token,
            @Query("uid") String userId);

    /**
     * Same parameters and result type as listBills, on a different path. It carries no
     * Cache-Control header, so its requests do not ask for cached responses the way listBills
     * does.
     */
    @GET("deal/index3")
    Observable<HttpResult<BillListBean>> listBillsV3(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );


    /**
     * mobile is an optional query parameter and is omitted when null.
     */
    @GET("certification/authdetail")
    Observable<HttpResult<MerChantStatusBean>> getAuthDetail(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("mobile") String mobile

    );

    @FormUrlEncoded
    @POST("receiving/smsnotify")
    Observable<HttpResult<Object>> sendNotifySms(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("oid") String oid,
            @Field("mobile") String mobile
    );

    /**
     * The request header allows a cached response up to 10 seconds old. Whether that has any
     * effect depends on the HTTP client's cache configuration.
     */
    @GET("user/left")
    @Headers("Cache-Control: public, max-age=10")
    Observable<HttpResult<UserStatusBean>> getUserLeft(
            @Query("access_token") String token,
            @Query("uid") String userId
    );

    /**
     * Selects a card by id in the body. The effect on the server is not visible here.
     */
    @FormUrlEncoded
    @POST("bankcard/setclearing")
    Observable<HttpResult<Object>> setClearing(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("id") String id
    );

    /**
     * The code and new_pwd fields travel in the form body, so they stay out of the URL.
     */
    @FormUrlEncoded
    @POST("user/modifypwd")
    Observable<HttpResult<Object>> modifyPassword(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("code") String code,
            @Field("new_pwd") String new_pwd
    );

    @GET("system/passlist")
    Observable<HttpResult<List<PayPassListItem>>> listPayPasswords(
            @Query("access_token") String token,
            @Query("uid") String userId
    );


    /**
     * Needs only the oid, the same identifier the affirm calls take.
     */
    @FormUrlEncoded
    @POST("defray/againsms")
    Observable<HttpResult<Object>> resendSms(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("oid") String oid
    );


    /**
     * mobile and query_id are both optional Strings. Null ones are left out of the body.
     */
    @FormUrlEncoded
    @POST("user/otheruser")
    Observable<HttpResult<OtherUserBean>> getOtherUser(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("mobile") String mobile,
            @Field("query_id") String query_id
    );


    @GET("system/rechargerate")
    Observable<HttpResult<RechangeBean>> getRechargeRate(
            @Query("access_token") String token,
            @Query("uid") String userId
    );

    /**
     * Looks a bill up by String id through the query string.
     */
    @GET("deal/view2")
    Observable<HttpResult<BillDetailBean>> getBillDetail(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("id") String id
    );

    /**
     * Same shape as affirmPay and affirmUpgradePay, on the receiving path.
     */
    @FormUrlEncoded
    @POST("receiving/affirmpayment")
    Observable<HttpResult<PutinConfirmBean>> affirmPayment(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("oid") String oid,
            @Field("code") String code
    );

    /**
     * Returns a list of BillListConditonBean, the class name used as it stands.
     */
    @GET("deal/screening")
    Observable<HttpResult<List<BillListConditonBean>>> listBillFilters(
            @Query("access_token") String token,
            @Query("uid") String userId
    );

    /**
     * portrait is a String field, so only a reference or text value is sent, not image bytes.
     */
    @FormUrlEncoded
    @POST("user/updates")
    Observable<HttpResult<Object>> updatePortrait(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("portrait") String portrait
    );

    /**
     * card_id and money are Strings in the body, as in rechargeWallet.
     */
    @FormUrlEncoded
    @POST("withdrawal/cash")
    Observable<HttpResult<Object>> withdrawCash(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("card_id") String card_id,
            @Field("money") String money
    );


    @FormUrlEncoded
    @POST("user/settingpwd")
    Observable<HttpResult<Object>> setPassword(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("pwd") String pwd
    );

    /**
     * junior_id and reason are sent in the body. thawUser takes the same junior_id without a
     * reason.
     */
    @FormUrlEncoded
    @POST("user/frozenuser")
    Observable<HttpResult<Object>> freezeUser(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("junior_id") String junior_id,
            @Field("reason") String reason
    );


    /**
     * pwd goes in the form body, matching setPassword.
     */
    @FormUrlEncoded
    @POST("user/verifypwd")
    Observable<HttpResult<Object>> verifyPassword(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("pwd") String pwd
    );

    /**
     * Same oid and code fields as the other affirm calls, under the upgrade path.
     */
    @FormUrlEncoded
    @POST("upgrade/affirmpay")
    Observable<HttpResult<PutinConfirmBean>> affirmUpgradePay(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("oid") String oid,
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("receiving/gatheringinfo")
    Observable<HttpResult<OrderPayInfoBean>> getGatheringInfo(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("oid") String oid
    );


    /**
     * A POST that returns detail data, selected by mobile in the body.
     */
    @FormUrlEncoded
    @POST("user/lowerleveldetails")
    Observable<HttpResult<CheckDetailBean>> getLowerLevelDetails(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("mobile") String mobile
    );

    @FormUrlEncoded
    @POST("user/saverelation")
    Observable<HttpResult<Object>> saveRelation(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("mobile") String mobile
    );

    @FormUrlEncoded
    @POST("user/thaw")
    Observable<HttpResult<Object>> thawUser(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Field("junior_id") String junior_id
    );

    /**
     * A GET lookup by mobile, so the number appears in the URL query.
     */
    @GET("user/searchjunior")
    Observable<HttpResult<CustomerSearchBean>> searchJunior(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("mobile") String mobile
    );

    /**
     * junior_id selects whose grade is fetched and is omitted when null.
     */
    @GET("upgrade/getgrade")
    Observable<HttpResult<CustomerUpdateTypeBean>> getUpgradeGrade(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("junior_id") String junior_id
    );

    /**
     * Uses GET, so token, uid and the address id all travel in the URL query string.
     */
    @GET("user-address/delete")
    Observable<HttpResult<Object>> deleteAddress(
            @Query("access_token") String token,
            @Query("uid") String userId,
            @Query("id") String id
    );
}
