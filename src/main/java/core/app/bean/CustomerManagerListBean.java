/*
 * Wraps CustomerManagerListItem entries; toString needs items to be non-null or it throws
 * NullPointerException.
 */
package core.app.bean;

import java.util.List;

public class CustomerManagerListBean {

    public List<CustomerManagerListItem> items;

    @Override
    public String toString() {
        return items.toString();
    }
}
