/*
 * Pairs an int key with a string value; toString quotes value but prints key bare.
 */
package core.app.bean;

public class ShopDeliveryItem {
    public String value;//物流名称
    public int key;//物流简码

    @Override
    public String toString() {
        return "ShopDeliveryItem{" +
                "value='" + value + '\'' +
                ", key=" + key +
                '}';
    }
}
