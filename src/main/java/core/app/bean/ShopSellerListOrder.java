/*
 * Serializable holder for one seller order: ids, buyer, money, status, timestamps, shipping and
 * address details. It also carries the order's goods lines as ShopSellerListGood objects and a
 * list of BillDetailItem entries.
 */
package core.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopSellerListOrder implements Serializable {
    public String order_id ;
    public String deal_number ;
    /**
     * The explicit 0 defaults on sellerid and type match Java's defaults for their types.
     */
    public long sellerid = 0;
    public long uid ;
    public String username ;
    public int type = 0;
    public int client_type ;
    public String money ;
    public String jifen_price ;
    public int status ;
    public String status_desc ;
    public String paytime ;
    public String createtime ;
    public String updatetime ;
    public String confirm_time ;
    public String send_time ;
    public int postage ;
    public int express ;
    public String expressNo ;
    public String express_query_url ;
    public String express_desc ;
    public String remark ;
    public int address_id ;
    public String consignee ;
    public String province ;
    public int province_id ;
    public String city ;
    public int city_id ;
    public int district_id ;
    public String district ;
    public String address ;
    public String consignee_moblie ;
    public String user_mobile ;
    /**
     * delivery_way is a Boolean object, so it is null when unset rather than false.
     */
    public Boolean delivery_way ;
    public List<ShopSellerListGood> list;
    public List<BillDetailItem> info_list ;

    /**
     * Prints only order_id, so logging an order never walks its lists.
     */
    @Override
    public String toString() {
        return "ShopSellerListOrder{" +
                "order_id='" + order_id + '\'' +
                '}';
    }
}
