/*
 * Serializable holder for one variant of a goods entry: its properties, price strings, stock,
 * status and ids. toString prints only the goods id, properties and prices.
 */
package core.app.bean;

import java.io.Serializable;

public class ShopGoodListItem2 implements Serializable {

    public int goods_id;
    public String properties;
    public String properties_name;
    /**
     * cost is typed as Object, so it accepts any JSON value type.
     */
    public Object cost;
    public String price;
    public String jifen_price;
    public boolean status;
    public int stock;
    public int ratio_id;
    public int sku_id;

    @Override
    public String toString() {
        return "ShopGoodListItem2{" +
                "goods_id=" + goods_id +
                ", properties='" + properties + '\'' +
                ", properties_name='" + properties_name + '\'' +
                ", price=" + price +
                ", jifen_price=" + jifen_price +
                '}';
    }
}
