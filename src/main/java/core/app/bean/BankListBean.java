/*
 * Wraps a list of BankListItem entries; toString prints the list, or null when items is unset.
 */
package core.app.bean;

import java.util.List;

public class BankListBean {

    public List<BankListItem> items;

    @Override
    public String toString() {
        return "BankListBean{" +
                "items=" + items +
                '}';
    }
}
