/*
 * Page of BillListItem entries, with count kept as a string.
 */
package core.app.bean;

import java.util.List;

public class BillListBean {
    public String       count;
    public List<BillListItem> items;
}
