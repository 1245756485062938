/*
 * One level entry: is_show and repertory are ints and isSelect is a boolean.
 */
package core.app.bean;

public class CustomerUpdateTypeItem {
    public String name;
    public int    is_show;
    public int    repertory;
    public String price;
    public String level_id;
    public boolean isSelect;
}
