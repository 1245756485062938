/*
 * Serializable holder for one shop's ids, name, image, url, status, and today's order count and
 * money. cansetJiFen is a Boolean object, so it can be null.
 */
package core.app.bean;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {
    public int uid ;
    public Boolean cansetJiFen ;
    public int id ;
    public String name ;
    public String img ;
    public String url ;
    public int statuts ;
    public String today_cnt ;
    public String today_order_money ;
    public String create_time;
    public String update_time;

}
