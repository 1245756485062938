/*
 * Entry with name, id, is_show and rate strings plus a boolean isSelect.
 */
package core.app.bean;

public class PayPassListItem {
    public String name;
    public String id;
    public String is_show; //是否显示
    public String rate;//收款费率

    public boolean isSelect;
}
