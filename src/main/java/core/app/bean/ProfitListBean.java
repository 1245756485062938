/*
 * ProfitListItem rows plus a single profit_money string.
 */
package core.app.bean;

import java.util.List;

public class ProfitListBean {
    public List<ProfitListItem> items;
    public String profit_money;
}
