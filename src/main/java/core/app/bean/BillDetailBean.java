/*
 * Status fields, three amount strings and a list of BillDetailItem name/value rows.
 */
package core.app.bean;

import java.util.List;

public class BillDetailBean {
    public int    status;
    public String       real_money;
    public String       serve;
    public String       money;
    public String statusString;
    public List<BillDetailItem> list;
}
