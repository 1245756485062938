/*
 * Wraps a list of PersonTradeListItem rows in items.
 */
package core.app.bean;

import java.util.List;

public class PersonTradeListBean {
    public List<PersonTradeListItem> items;
}
