/*
 * Flat holder for one entry of BillListBean.items; head_text_id is a long and the other numbers
 * are int.
 */
package core.app.bean;

public class BillListItem {
    public int id;
    public String ctime;
    public String mtype;
    public int status;
    public int    color_type;
    public String deal_status;
    public String head_text;
    public long head_text_id;
    public String portrait;
    public String dealName;
}
