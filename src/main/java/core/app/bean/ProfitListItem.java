/*
 * One profit record held entirely as strings, amounts and ids included, so any numeric work on
 * amount, real_amount or service_amount has to parse them first.
 */
package core.app.bean;

public class ProfitListItem {
    public String from_user_name;
    public String from_user_id;
    public String money_type;
    public String id;
    public String from_user_mobile;
    public String order_id;
    public String reason;
    public String trade_time;
    public String status;
    public String amount;
    public String real_amount;
    public String deal_name;
    public String pay_mode;
    public String deal_number;
    public String service_amount;
    public String remarks;//'备注'
    public String uid;//'我的用户id'
    public String type;//类型
    public String create_time;
    public String from_user_portrait;
}
