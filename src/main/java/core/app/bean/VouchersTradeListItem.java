/*
 * Plain holder for one voucher trade record: ids, order, payment way, status and type with its
 * text, and money before and after as doubles. goods_name, deal_number and opposite_name are
 * Object, so they accept any JSON type.
 */
package core.app.bean;

public class VouchersTradeListItem {
    public int id ;
    public int uid ;
    public String order_id ;
    public Object goods_name ;
    public String updatetime;
    public String createtime ;
    public Object deal_number ;
    public int  pay_way ;
    public int  status;
    public int type ;
    public String type_desc ;
    public String money_desc ;
    public double money ;
    public double before_money ;
    public double remaning_money ;
    public int opposite_id ;
    public Object opposite_name ;
    public String money_color ;
    public String remark ;
}
