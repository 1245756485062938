/*
 * Plain holder for one voucher: id, code, name, shop contact and URL, issuer, owner uid, status,
 * value string, image and timestamps.
 */
package core.app.bean;

public class VouchersListItem {
    public int id;
    public String code;
    public String name;
    public String shop_mobile ;
    public String shopurl;
    public int issuer_id;
    public int uid;
    public int status;
    public String coupon_values;
    public String img;
    public String create_time;
    public String update_time;
}
