/*
 * Holds a user's profile as public fields, with a toString that prints all twenty-five of them.
 * Every String field starts as the empty string, so reading it after construction gives "" rather
 * than null until something assigns null. The three int fields, type, status and count_cart, start
 * at 0.
 */
package core.app.bean;

public class LoginUserInfoBean {
    public String   id                 = "";
    public String   username           = "";
    public String   identity_id        = "";
    public String   mobile             = "";
    /**
     * type and status have no initializer, so they read 0 when unset, and a caller cannot tell
     * that apart from a real 0.
     */
    public int      type;
    public int      status;
    public String   superior_id        = "";
    public String   dna                = "";
    public String   portrait_url       = "";
    public String   user_code_url      = "";
    public String   hand_pwd           = "";
    public String   deal_pwd           = "";
    public String   auth_tiem          = "";
    public String   activate_tiem      = "";
    public String   create_time        = "";
    public String   login_time         = "";
    public String   update_time        = "";
    public String   vip_level          = "";
    public String   people_number      = "";
    public String   access_token       = "";
    public String   auth_key           = "";
    public String   password_hash      = "";
    public String   access_token_time  = "";
    public String   count_money        = "";
    public int      count_cart         ; //购物车数量

    /**
     * Strings are printed inside single quotes and ints bare, in declaration order.
     */
    @Override
    public String toString() {
        return "LoginUserInfoBean{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", identity_id='" + identity_id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", superior_id='" + superior_id + '\'' +
                ", dna='" + dna + '\'' +
                ", portrait_url='" + portrait_url + '\'' +
                ", user_code_url='" + user_code_url + '\'' +
                ", hand_pwd='" + hand_pwd + '\'' +
                ", deal_pwd='" + deal_pwd + '\'' +
                ", auth_tiem='" + auth_tiem + '\'' +
                ", activate_tiem='" + activate_tiem + '\'' +
                ", create_time='" + create_time + '\'' +
                ", login_time='" + login_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", vip_level='" + vip_level + '\'' +
                ", people_number='" + people_number + '\'' +
                ", access_token='" + access_token + '\'' +
                ", auth_key='" + auth_key + '\'' +
                ", password_hash='" + password_hash + '\'' +
                ", access_token_time='" + access_token_time + '\'' +
                ", count_money='" + count_money + '\'' +
                ", count_cart=" + count_cart +
                '}';
    }
}
