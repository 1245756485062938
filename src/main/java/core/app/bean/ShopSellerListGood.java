/*
 * Serializable holder for one goods line in a seller order: goods and SKU ids and names, quantity,
 * price strings and timestamps. business_id is a long.
 */
package core.app.bean;

import java.io.Serializable;

public class ShopSellerListGood implements Serializable {
    public int goods_id ;
    public String goods_name ;
    public int sku_id ;
    public String sku_name ;
    public String goods_img ;
    public int num ;
    public String cost ;
    public String market_price ;
    public String shop_price ;
    public String order_id ;
    public String shareid ;
    public String jifen_price ;
    public String createtime ;
    public String updatetime ;
    public long business_id ;
}
