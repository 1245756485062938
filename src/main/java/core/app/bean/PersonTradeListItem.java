/*
 * One trade row: ids, money, profit and create_time, all strings.
 */
package core.app.bean;

public class PersonTradeListItem {
    public String id;
    public String order_id;
    public String money;
    public String profit;
    public String create_time;
}
