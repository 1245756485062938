/*
 * Payment details: an int to_uid plus recipient, money, reason and remark strings.
 */
package core.app.bean;

public class OrderPayInfoBean {
    public int to_uid;
    public String to_mobile;
    public String to_name;
    public String money;
    public String reason;
    public String remark;
}
